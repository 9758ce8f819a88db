package co.valmera.app.data.model.videostore.content

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One content of a course (a video, a document, a test or a live class) as the server lists it:
 * what it is and where it plays from, the course it belongs to, and the limits on watching it
 * (views and minutes left, -1 for no limit) that an offline copy keeps.
 */
open class ContentBaseModel : Serializable {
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

    /** The watermark image the player lays over the video. */
    @SerializedName("watermarkUrl")
    var watermarkUrl: String? = null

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

    // The content list's own fields: its kind, lock, labels, test, sampling and limit texts.

    @SerializedName("type")
    var type: Int? = null

    @SerializedName("locked")
    var locked: Int? = null

    @SerializedName("emblem")
    var emblem: ContentLabel? = null

    @SerializedName("tag")
    var tag: ContentLabel? = null

    @SerializedName("thresholdText")
    var thresholdText: String? = null

    @SerializedName("thresholdColor")
    var thresholdColor: String? = null

    @SerializedName("videoType")
    var videoType: String? = null

    @SerializedName("typeOfTest")
    var typeOfTest: Int? = null

    @SerializedName("testId")
    var testId: Int? = null

    @SerializedName("testUrl")
    var testUrl: String? = null

    @SerializedName("solutionUrl")
    var solutionUrl: String? = null

    @SerializedName("numberOfAttemptsRemaining")
    var numberOfAttemptsRemaining: Int = 0

    @SerializedName("totalAttempts")
    var totalAttempts: Int = 0

    @SerializedName("isTestNative")
    var isTestNative: Int? = null

    @SerializedName("cmsAccessToken")
    var cmsAccessToken: String? = null

    @SerializedName("scoredMarks")
    var scoredMarks: Double? = null

    @SerializedName("scheduledMessage")
    var scheduledMessage: String? = null

    @SerializedName("isSamplingEnabled")
    var isSamplingEnabled: Int? = null

    @SerializedName("samplingDuration")
    var samplingDuration: Long? = null

    @SerializedName("videoCountKey")
    var videoCountKey: String? = null

    @SerializedName("videoCountColor")
    var videoCountColor: String? = null

    @SerializedName("videoDurationKey")
    var videoDurationKey: String? = null

    @SerializedName("videoDurationColor")
    var videoDurationColor: String? = null

    @SerializedName("thumbnailUrl")
    var thumbnailUrl: String? = null

    @SerializedName("contentCourseId")
    var contentCourseId: Int = -1

    @SerializedName("sourceType")
    var sourceType: String? = null

    /** The live stack of a live class's recording (AppConstants.LiveClassType). */
    @SerializedName("isAgora")
    var isAgora: Int? = null

    /** 1 when the recording is served by the new live service (deleted by its session id). */
    @SerializedName("isNewService")
    var isNewService: Int = -1

    /** A small label shown on the content: its text and colours. */
    class ContentLabel : Serializable {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("color")
        var color: String? = null

        @SerializedName("bgColor")
        var bgColor: String? = null
    }
}
