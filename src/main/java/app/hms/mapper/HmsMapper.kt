/*
 * Converts peer, role and peer-update values from the live.hms video SDK into the app's SDKPeer,
 * HmsRoleModel and HmsPeerUpdateType. The functions are extensions inside a singleton object, and
 * they must be imported from HmsMapper to be called on SDK values. toHmsPeerModel relies on
 * toHmsRoleModel for its role field.
 */
package app.hms.mapper

import app.hms.HmsPeerUpdateType
import app.hms.HmsRoleModel
import app.hms.SDKPeer
import live.hms.video.sdk.models.HMSPeer
import live.hms.video.sdk.models.enums.HMSPeerUpdate
import live.hms.video.sdk.models.role.HMSRole

object HmsMapper {

    /**
     * Copies the peer field by field. The role goes through toHmsRoleModel, so only the role name
     * reaches SDKPeer.
     */
    fun HMSPeer.toHmsPeerModel(): SDKPeer{
        return SDKPeer(
            peerID = this.peerID,
            customerUserID = this.customerUserID,
            name = this.name,
            isLocal = this.isLocal,
            role = this.hmsRole.toHmsRoleModel(),
            joinedAt = this.joinedAt,
            metadata = this.metadata
        )
    }

    /**
     * Every role field except name is dropped.
     */
    fun HMSRole.toHmsRoleModel(): HmsRoleModel{
        return HmsRoleModel(
            name = this.name,
        )
    }

    /**
     * The when is an expression over the SDK enum, so a new SDK constant without a branch here
     * stops compilation; each value maps to the app constant of the same name.
     */
    fun HMSPeerUpdate.toHmsPeerUpdateType(): HmsPeerUpdateType{
        return when(this){
            HMSPeerUpdate.PEER_JOINED->HmsPeerUpdateType.PEER_JOINED
            HMSPeerUpdate.PEER_LEFT->HmsPeerUpdateType.PEER_LEFT
            HMSPeerUpdate.BECAME_DOMINANT_SPEAKER->HmsPeerUpdateType.BECAME_DOMINANT_SPEAKER
            HMSPeerUpdate.NO_DOMINANT_SPEAKER->HmsPeerUpdateType.NO_DOMINANT_SPEAKER
            HMSPeerUpdate.ROLE_CHANGED->HmsPeerUpdateType.ROLE_CHANGED
            HMSPeerUpdate.NAME_CHANGED->HmsPeerUpdateType.NAME_CHANGED
            HMSPeerUpdate.METADATA_CHANGED->HmsPeerUpdateType.METADATA_CHANGED
            HMSPeerUpdate.NETWORK_QUALITY_UPDATED->HmsPeerUpdateType.NETWORK_QUALITY_UPDATED
            HMSPeerUpdate.HAND_RAISED_CHANGED->HmsPeerUpdateType.HAND_RAISED_CHANGED
        }
    }
}
