package webview

/**
 * What the action cards tell the web view screen they open: whether that screen was opened for
 * WhatsApp (the card's heading names it), or null when the card had no heading.
 */
object WebViewState {
    var whatsappOpened: Boolean? = null

    fun setOpenedForWhatsapp(openedForWhatsapp: Boolean?) {
        whatsappOpened = openedForWhatsapp
    }
}
