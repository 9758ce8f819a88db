package co.valmera.app.data.model.jwplayer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One watch activity of a subscriber on a course content: a "view" (with how long was watched and
 * where it stopped, in ms) or a "count" (one more play). Sent to updateSubscriberActivity and kept
 * in the prefs until it is sent.
 */
class SubscriberData : Serializable {
    @SerializedName("courseId")
    var courseId: Int? = null

    @SerializedName("contentId")
    var contentId: String? = null

    @SerializedName("contentType")
    var contentType: Int? = null

    @SerializedName("activityType")
    var activityType: String? = null

    @SerializedName("sourceType")
    var sourceType: String? = null

    @SerializedName("subscriberId")
    var subscriberId: Int? = null

    @SerializedName("duration")
    var duration: Long = 0L

    @SerializedName("lastSeek")
    var lastSeek: Long = 0L
}
