package app.result;

/**
 * An event of a live session, as its chat socket reports it to the session's screens through a
 * {@link ChatEventChannel}. The subclass tells which event it is.
 */
public abstract class ResultState {
}
