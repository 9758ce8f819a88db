// Stand-in for the diagnostics report models of the 100ms video SDK (live.hms.video), which is not
// served; the SDK's ConnectivityCheckResult and MediaServerReport (src/main/java) hold them.
package live.hms.video.diagnostics.models

import org.webrtc.IceCandidate

enum class ConnectivityState {
    STARTING,
    INIT_FETCHED,
    SIGNAL_CONNECTED,
    ICE_ESTABLISHED,
    MEDIA_CAPTURED,
    MEDIA_PUBLISHED,
    COMPLETED
}

class SignallingReport {
    var connected: Boolean = false
    var initConnected: Boolean = false
    var websocketUrl: String? = null

    override fun toString() = "SignallingReport(connected=$connected, initConnected=$initConnected, websocketUrl=$websocketUrl)"
}

class IceCandidatePair {
    var local: IceCandidate? = null
    var remote: IceCandidate? = null

    override fun toString() = "IceCandidatePair(local=$local, remote=$remote)"
}

class DeviceReport {
    var passed: Boolean? = null

    override fun toString() = "DeviceReport(passed=$passed)"
}

class DeviceTestReport {
    val videoInputReport = DeviceReport()
    val audioInputReport = DeviceReport()
    val audioOutputReport = DeviceReport()

    override fun toString() =
        "DeviceTestReport(videoInputReport=$videoInputReport, audioInputReport=$audioInputReport, audioOutputReport=$audioOutputReport)"
}
