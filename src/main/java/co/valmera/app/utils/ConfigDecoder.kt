package co.valmera.app.utils

/**
 * The bundled network config (R.raw.network_config_default) is kept unreadable on purpose, and
 * this build has no decoder for it: the app is pointed at a server by the plain JSON config saved
 * as network_config.txt in its files (Environment.getSavedConfig). Asked to decode, it says so.
 */
object ConfigDecoder {

    @JvmStatic
    fun decode(text: String): String {
        throw IllegalStateException(
            "No network config: the bundled default is not readable in this build; " +
                "save a plain JSON config as network_config.txt in the app's files"
        )
    }
}
