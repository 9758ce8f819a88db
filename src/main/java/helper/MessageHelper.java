package helper;

/**
 * The chat window's helper for its messages. MessageAdapter makes one for its list and calls
 * nothing on it yet.
 */
public class MessageHelper {
}
