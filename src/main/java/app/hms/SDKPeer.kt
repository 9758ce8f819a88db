/*
 * Immutable peer record: IDs, name, local flag, role, joinedAt and metadata.
 */
package app.hms

data class SDKPeer(
    val peerID: String,
    val customerUserID: String?,
    val name: String,
    val isLocal: Boolean,
    val role: HmsRoleModel,
    val joinedAt: Long,
    val metadata: String
)
