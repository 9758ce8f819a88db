/*
 * JSON body for joining a session, nesting the caller's DeviceDetails and a rejoin flag alongside
 * the session's entity name and id.
 */
package sessionrequest

import com.google.gson.annotations.SerializedName

data class JoinSessionRequest(
        @SerializedName("deviceDetails")
        var deviceDetails: DeviceDetails? = null,
        @SerializedName("entityName")
        var entityName: String? = null,
        @SerializedName("rejoin")
        var rejoin: Boolean? = null,
        @SerializedName("sessionId")
        var sessionId: Int? = null
)
