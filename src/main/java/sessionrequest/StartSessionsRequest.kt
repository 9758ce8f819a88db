/*
 * JSON body that starts a session, keyed by entityName and sessionId like the delete body.
 */
package sessionrequest

import com.google.gson.annotations.SerializedName

data class StartSessionsRequest(
        @SerializedName("entityName")
        var entityName: String? = null,
        @SerializedName("sessionId")
        var sessionId: Int? = null
)
