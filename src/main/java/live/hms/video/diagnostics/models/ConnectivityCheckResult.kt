/*
 * Collects the outcome of one connectivity check: a state and timestamp that only this module can
 * set, separate signalling, media server and device reports, and the errors met along the way.
 * Internal ICE flags and network quality samples hold intermediate values, and toString leaves
 * them out.
 */
package live.hms.video.diagnostics.models

import live.hms.video.error.HMSException

class ConnectivityCheckResult {
    var testTimestamp: Long? = null
        internal set

    var connectivityState: ConnectivityState = ConnectivityState.STARTING
        internal set

    val signallingReport = SignallingReport()

    val mediaServerReport = MediaServerReport()

    val deviceTestReport = DeviceTestReport()

    val errors = mutableListOf<HMSException>()

    internal var isPublishICEConnected = false

    internal var isSubscribeICEConnected = false

    internal val networkQualityValues = mutableListOf<Float>()

    override fun toString(): String {
        return "ConnectivityCheckResult(testTimestamp=$testTimestamp, connectivityState=$connectivityState, signallingReport=$signallingReport, mediaServerReport=$mediaServerReport, deviceTestReport=$deviceTestReport, errors=$errors)"
    }
}
