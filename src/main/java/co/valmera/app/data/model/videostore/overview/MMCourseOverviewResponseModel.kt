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
        var upcomingLiveClasses: UpcomingLiveClasses? = null
        @SerializedName("goLiveCard")
        var goLiveCard: co.valmera.app.data.model.batch.overview.BatchDetailsModel.LiveCard? = null
    }

    /** The upcoming classes and whether "view all" is offered (YesNo). */
    class UpcomingLiveClasses {
        @SerializedName("upcomingRenleRel")
        var upcomingLiveClasses: ArrayList<UpcomingLiveModel>? = null

        @SerializedName("isViewAllEnabled")
        var isViewAllEnabled: Int? = null
        @SerializedName("text")
        var text: String? = null
        @SerializedName("subText")
        var subText: String? = null
    }
}
