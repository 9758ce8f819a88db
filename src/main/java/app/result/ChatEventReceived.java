package app.result;

/**
 * A student's chat event reached the tutor; event is its code.
 */
public final class ChatEventReceived extends ResultState {
    public final String event;

    public ChatEventReceived(String event) {
        this.event = event;
    }
}
