package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/**
 * A report of a conversation: the reasons picked in the report sheet and what the user wrote.
 */
class ReportAbusiveChat(
    @SerializedName("_conversationId")
    var conversationId: String?,
    @SerializedName("reportTypeIds")
    var reportTypeIds: ArrayList<Int>,
    @SerializedName("description")
    var description: String?
)
