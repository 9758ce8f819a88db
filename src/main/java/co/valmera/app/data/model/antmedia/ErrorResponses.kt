package co.valmera.app.data.model.antmedia

/**
 * A failed live-session call as the session screens show it: the server's message and a code
 * (0 when the call failed before the server answered).
 */
data class ErrorResponses(
    val message: String?,
    val code: Int
)
