/*
 * Immutable record of one RTC error: SDK type, name, description, code, messages, terminal flag,
 * error type and optional analytics properties.
 */
package app.hms

import java.util.HashMap

data class RtcErrorModel(
    val typeOfSdk: String,
    val errorName: String,
    val errorDescription: String,
    val errorCode: Int,
    val errorMessage: String,
    val localizedMessage: String?,
    val isTerminal: Boolean,
    val rtcErrorType: RtcErrorType,
    val toAnalyticsProperties: HashMap<*, *>?
)
