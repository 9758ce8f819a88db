package co.valmera.app.data.model.videostore.overview.live

import com.google.gson.annotations.SerializedName

/**
 * A page of a course's upcoming live classes.
 */
class UpcomingListResponseModel {
    @SerializedName("data")
    var upcomingDataModel: UpcomingDataModel? = null

    class UpcomingDataModel {
        @SerializedName("upcomingLive")
        var upcomingLiveModelList: ArrayList<UpcomingLiveModel>? = null
    }
}
