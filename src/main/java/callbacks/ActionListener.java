package callbacks;

/**
 * A single action a screen hands to a part of itself to run later (a list's "done" button, a
 * child fragment that is ready).
 */
public interface ActionListener {
    void onAction();
}
