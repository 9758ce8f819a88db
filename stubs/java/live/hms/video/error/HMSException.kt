// Stand-in for the errors of the 100ms video SDK (live.hms.video), which is not served: the
// exception the SDK reports and the factory the SDK files build it with.
package live.hms.video.error

class HMSException(
    val code: Int,
    override val message: String,
    val action: String,
    val description: String,
    override val cause: Throwable? = null,
    val isTerminal: Boolean = false,
    val name: String = "HMSException"
) : Exception(message, cause) {

    fun toAnalyticsProperties(): HashMap<String, Any?> = hashMapOf(
        "error_name" to name,
        "error_code" to code,
        "error_message" to message,
        "error_description" to description,
        "action" to action,
        "is_terminal" to isTerminal
    )

    override fun toString(): String =
        "HMSException(code=$code, name=$name, action=$action, message=$message, description=$description, isTerminal=$isTerminal)"
}

object ErrorFactory {

    enum class Action { NONE, TRACK, INIT, JOIN, PUBLISH, SUBSCRIBE, DIAGNOSTICS }

    object TracksErrors {
        fun CantAccessCaptureDevice(action: Action, deviceName: String, message: String, isTerminal: Boolean = false) =
            HMSException(3001, "Can't access $deviceName", action.name, message, null, isTerminal, "CantAccessCaptureDevice")
    }

    object APIErrors {
        fun EndpointUnreachable(action: Action, message: String, cause: Throwable? = null) =
            HMSException(1003, "Endpoint is not reachable", action.name, message, cause, true, "EndpointUnreachable")

        fun HTTPError(code: Int, action: Action, message: String) =
            HMSException(code, "HTTP error $code", action.name, message, null, true, "HTTPError")
    }

    object GenericErrors {
        fun JsonParsingFailed(action: Action, json: String, message: String, cause: Throwable? = null) =
            HMSException(6004, "Failed to parse JSON: $json", action.name, message, cause, false, "JsonParsingFailed")
    }
}
