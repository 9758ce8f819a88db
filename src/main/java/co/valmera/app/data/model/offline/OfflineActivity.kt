package co.valmera.app.data.model.offline

import com.google.gson.annotations.SerializedName

/**
 * One entry of the offline-activity sync's answer: in outputData the server's view of a downloaded
 * content (its counters and limits to keep, or toRemove when the download must go).
 */
class OfflineActivity {
    @SerializedName("outputData")
    var outputData: OutputData? = null

    class OutputData {
        @SerializedName("contentId")
        var contentId: String? = null

        @SerializedName("url")
        var url: String? = null

        @SerializedName("toRemove")
        var toRemove: Int? = null

        @SerializedName("maxCount")
        var maxCount: Int? = null

        @SerializedName("viewCount")
        var viewCount: Int? = null

        @SerializedName("maxDuration")
        var maxDuration: Long? = null

        @SerializedName("duration")
        var duration: Long? = null

        @SerializedName("lastSeek")
        var lastSeek: Long? = null

        @SerializedName("courseExpiryTime")
        var courseExpiryTime: Long? = null

        @SerializedName("courseName")
        var courseName: String? = null

        @SerializedName("originalCourseId")
        var originalCourseId: Int? = null

        @SerializedName("subscriberId")
        var subscriberId: Int? = null
    }
}
