package app.result;

/**
 * The socket failed: the level and the place it is logged under, and the socket's message.
 */
public final class ErrorEvent extends ResultState {
    public final String level;
    public final String source;
    public final String message;

    public ErrorEvent(String level, String source, String message) {
        this.level = level;
        this.source = source;
        this.message = message;
    }
}
