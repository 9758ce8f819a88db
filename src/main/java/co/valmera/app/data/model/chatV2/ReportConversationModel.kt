package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to the report-conversation metadata: what the report sheet shows.
 */
class ReportConversationModel {
    @SerializedName("data")
    var data: ReportChatModel? = null
}
