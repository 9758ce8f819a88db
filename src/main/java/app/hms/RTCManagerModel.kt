/*
 * Immutable session settings given to an RtcManager; typeOfSDK selects which manager is built.
 */
package app.hms

data class RTCManagerModel(
    val typeOfSDK: String,
    val sessionID: String,
    val isTutor: Boolean,
    val currentUserName: String,
    val sHMSAuthToken: String,
    val allowHwEchoCancellation: Boolean
)
