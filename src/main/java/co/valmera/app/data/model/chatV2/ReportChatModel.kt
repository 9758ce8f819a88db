package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/**
 * What the report-conversation sheet shows: its heading and the reasons to pick from.
 */
class ReportChatModel {
    @SerializedName("headerText")
    var headerText: String? = null

    @SerializedName("headerDescription")
    var headerDescription: String? = null

    @SerializedName("options")
    var options: List<ReportAbuseType>? = null
}
