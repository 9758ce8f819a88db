package co.valmera.app.data.model.wellenia.renleRel

import co.valmera.app.data.model.videostore.overview.live.UpcomingLiveModel
import com.google.gson.annotations.SerializedName

/** The upcoming-live-classes card: its heading and sub-heading and the classes. */
class LiveClassesModelNew {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("renleRel")
    var liveClasses: ArrayList<UpcomingLiveModel>? = null
}
