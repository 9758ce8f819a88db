package co.valmera.app.data.model.videostore.overview.live

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/**
 * One upcoming live class of the upcoming-live card: its title and course, when it starts (epoch
 * milliseconds), whether it is a trial class, three labels (live now, starts soon, trial),
 * the card's join button and faculty line, the background of the trial card and the courses it
 * belongs to.
 */
class UpcomingLiveModel {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("shareLink")
    var shareLink: String? = null

    /** Until when (epoch ms) a running class may still be edited. */
    @SerializedName("maxEditTime")
    var maxEditTime: Long? = null

    /** YesNo: the viewer is the class's assignee. */
    @SerializedName("isAssignee")
    var isAssignee: Int? = null

    @SerializedName("emblem")
    var emblem: EmblemModel? = null

    @SerializedName("emblem4")
    var emblem4: EmblemModel? = null

    /** What the viewer may do with the class from its menu (YesNo values). */
    @SerializedName("upcomingDotMenu")
    var upcomingDotMenu: DotMenu? = null

    @SerializedName("metadata")
    var metadata: Metadata? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("courseText")
    var courseText: String? = null

    @SerializedName("scheduleTime")
    var scheduleTime: Long? = null

    /** 1 when the class is a trial class. */
    @SerializedName("isTrial")
    var isTrial: Int? = null

    @SerializedName("emblem1")
    var emblem1: EmblemModel? = null

    @SerializedName("emblem2")
    var emblem2: EmblemModel? = null

    @SerializedName("emblem3")
    var emblem3: EmblemModel? = null

    @SerializedName("liveCard")
    var liveCard: LiveCard? = null

    @SerializedName("bgImage")
    var bgImageModel: BgImage? = null

    @SerializedName("courses")
    var liveCourseListModel: ArrayList<LiveCourse>? = null

    /** The card's join button and its second line (the faculty's name). */
    class LiveCard {
        /** Which kind of live class (AppConstants.LiveClassType) it is. */
        @SerializedName("isAgora")
        var isAgora: Int? = null

        @SerializedName("text2")
        var text2: String? = null

        @SerializedName("cta")
        var cta: CTAModel? = null
    }

    /** The trial card's background: an image and a colour. */
    class BgImage {
        @SerializedName("imgUrl")
        var imgUrl: String? = null

        @SerializedName("bgColor")
        var bgColor: String? = null
    }

    /** A course the class belongs to. */
    class LiveCourse {
        @SerializedName("courseId")
        var courseId: Int? = null

        @SerializedName("name")
        var name: String? = null
    }

    class DotMenu {
        @SerializedName("canEdit")
        var canEdit: Int? = null

        @SerializedName("canDuplicate")
        var canDuplicate: Int? = null

        @SerializedName("canDelete")
        var canDelete: Int? = null

        @SerializedName("canShare")
        var canShare: Int? = null
    }

    class Metadata {
        @SerializedName("canEdit")
        var canEdit: Int? = null
    }
}
