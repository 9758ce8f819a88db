/*
 * JSON body naming the session to delete by its entity name and id.
 */
package sessionrequest

import com.google.gson.annotations.SerializedName

data class DeleteSessionsRequest(
    @SerializedName("entityName")
    var entityName: String? = null,
    @SerializedName("sessionId")
    var sessionId: Int? = null
)
