/*
 * Sealed set of RTC events: singleton objects stand for connection states, and data classes carry
 * a mic-mute flag or a hand-raise status. A `when` over RtcEvent can therefore cover every case
 * without an else branch.
 */
package app.hms

import app.handraise.HandRaiseStatus

sealed class RtcEvent {
    object Idle : RtcEvent()
    object Reconnecting : RtcEvent()
    data class HMSBroadcastMessageMic(val isMuted : Boolean) : RtcEvent()
    data class HMSMetaDataChange(val handRaiseStatus: HandRaiseStatus): RtcEvent()
    object Connected : RtcEvent()
    object Disconnected : RtcEvent()
    object Failed : RtcEvent()
    object Reconnected : RtcEvent()

}
