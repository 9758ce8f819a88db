package app.callback

/**
 * What a confirm or two-option dialog reports: the left or right option tapped, or confirm and
 * cancel. A listener overrides the ones its dialog offers; a two-option dialog's left option
 * cancels and its right one confirms, unless the listener says otherwise.
 */
interface ConfirmationCallback {
    fun onLeftClick() = onCancel()

    fun onRightClick() = onConfirm()

    fun onConfirm() {}

    fun onCancel() {}
}
