package co.valmera.app.data.model.offline

import com.google.gson.annotations.SerializedName

/**
 * One downloaded content's watch counters as sent to the offline-activity sync
 * (`offlineContents`): how long and how often it was watched offline, its limits and where it
 * stopped.
 */
class ResData(
    @SerializedName("courseId") val courseId: Int?,
    @SerializedName("contentId") val contentId: String?,
    @SerializedName("contentType") val contentType: Int?,
    @SerializedName("duration") val duration: Long?,
    @SerializedName("maxDuration") val maxDuration: Long?,
    @SerializedName("viewCount") val viewCount: Int?,
    @SerializedName("maxCount") val maxCount: Int?,
    @SerializedName("lastSeek") val lastSeek: Long?,
    @SerializedName("url") val url: String?,
    @SerializedName("activityType") val activityType: String?,
    @SerializedName("courseExpiryTime") val courseExpiryTime: Long?,
    @SerializedName("courseName") val courseName: String?,
    @SerializedName("originalCourseId") val originalCourseId: Int?,
    @SerializedName("subscriberId") val subscriberId: Int?
)
