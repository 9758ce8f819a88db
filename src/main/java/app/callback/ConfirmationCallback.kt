package app.callback

/**
 * What a confirm or two-option dialog reports: the left or right option tapped, or confirm and
 * cancel. A listener overrides the ones its dialog offers.
 */
interface ConfirmationCallback {
    fun onLeftClick() {}

    fun onRightClick() {}

    fun onConfirm() {}

    fun onCancel() {}
}
