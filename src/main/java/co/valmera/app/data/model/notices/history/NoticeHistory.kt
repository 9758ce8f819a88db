package co.valmera.app.data.model.notices.history

import com.google.gson.annotations.SerializedName

/**
 * A notice as a batch's overview shows it: its text, who posted it and when.
 */
class NoticeHistory {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("tutorName")
    var tutorName: String? = null

    @SerializedName("time")
    var time: String? = null
}
