package co.valmera.app.utils

/**
 * Where a video resource is hosted, as the server names it.
 */
object VideoConstants {
    enum class HostType(val type: String) {
        YOUTUBE("youtube"),
        EXO_HOSTED("exo_hosted"),
        AGORA("agora"),
        JW_PLAYER("jw_player")
    }
}
