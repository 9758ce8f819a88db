package co.valmera.app.data.model.videostore.content

import com.google.gson.annotations.SerializedName

/**
 * One content of a course (a video, a document, a test or a live class) as the server lists it:
 * what it is and where it plays from, the course it belongs to, and the limits on watching it
 * (views and minutes left, -1 for no limit) that an offline copy keeps.
 */
open class ContentBaseModel {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("vidKey")
    var vidKey: String? = null

    /** The length as text, e.g. "1:02:03" or "12:30". */
    @SerializedName("duration")
    var duration: String? = null

    @SerializedName("durationInMiliSecond")
    var durationInMiliSecond: Long? = null

    @SerializedName("courseName")
    var courseName: String? = null

    @SerializedName("expiryDate")
    var expiryDate: Long? = null

    @SerializedName("originalCourseId")
    var originalCourseId: Int? = null

    @SerializedName("subscriberId")
    var subscriberId: Int? = null

    @SerializedName("contentHashId")
    var contentHashId: String? = null

    @SerializedName("liveSessionId")
    var liveSessionId: Int = -1

    @SerializedName("host")
    var host: Int? = null

    @SerializedName("lastSeek")
    var lastSeek: Long? = null

    @SerializedName("videoCountAvailable")
    var videoCountAvailable: Int? = null

    @SerializedName("videoDurationAvailable")
    var videoDurationAvailable: Long? = null

    @SerializedName("videoMaxDuration")
    var videoMaxDuration: Long? = null

    @SerializedName("videoMaxCount")
    var videoMaxCount: Int? = null

    @SerializedName("securedDownloads")
    var securedDownloads: Int? = null

    @SerializedName("isAllowOutSideAppPdfDownload")
    var isAllowOutSideAppPdfDownload: Int? = null

    @SerializedName("isPDFEncrypted")
    var isPDFEncrypted: Int? = null

    @SerializedName("courseId")
    var courseId: Int? = null

    /** The tab the content is listed under, e.g. "LIVE_CLASS" for a live class's recording. */
    @SerializedName("videoTab")
    var videoTab: String? = null
}
