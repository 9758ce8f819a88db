/*
 * Pairs a peer with its update type for onPeerChanged and onPeersChanged.
 */
package app.hms

data class RTCPeerModel(
    val type: HmsPeerUpdateType,
    val peer: SDKPeer
)
