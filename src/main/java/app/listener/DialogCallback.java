package app.listener;

/**
 * The two buttons of InputDialogFragment (left cancels, right confirms), each with the text typed.
 */
public interface DialogCallback {
    void onCancel(String editText);

    void onConfirm(String editText);
}
