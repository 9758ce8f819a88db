package co.valmera.app.data.model.videostore.overview

import co.valmera.app.data.model.videostore.overview.live.UpcomingLiveModel
import com.google.gson.annotations.SerializedName

/**
 * The overview of a multiple-course (MM) course: its upcoming live classes.
 */
class MMCourseOverviewResponseModel {
    @SerializedName("data")
    var mmCourseOverviewData: MMCourseOverviewModel? = null

    class MMCourseOverviewModel {
        @SerializedName("upcomingRenleRel")
        var upcomingRenleRel: UpcomingRenleRel? = null
    }

    /** The upcoming classes and whether "view all" is offered (YesNo). */
    class UpcomingRenleRel {
        @SerializedName("upcomingRenleRel")
        var upcomingRenleRel: ArrayList<UpcomingLiveModel>? = null

        @SerializedName("isViewAllEnabled")
        var isViewAllEnabled: Int? = null
    }
}
