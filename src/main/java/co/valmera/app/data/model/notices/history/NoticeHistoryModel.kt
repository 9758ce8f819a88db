package co.valmera.app.data.model.notices.history

import com.google.gson.annotations.SerializedName

/**
 * A page of notices, as the notice list call answers it.
 */
class NoticeHistoryModel {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("announcementData")
        var announcementData: ArrayList<NoticeHistoryItem>? = null

        @SerializedName("totalStudentsInBatch")
        var totalStudentsInBatch: Int? = null
    }
}
