package app.listener;

/**
 * The two buttons of MessageDialogFragment.
 */
public interface MessageDialogCallback {
    void onLeftClick();

    void onRightClick();
}
