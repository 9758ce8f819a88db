package co.valmera.app.data.model.tabs

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** The home screen's tabs for the signed-in user, and whether the org is in reviewer mode. */
class BottomTabsResponse : BaseResponseModel() {
    @SerializedName("data")
    val data: BottomTabsData? = null

    class BottomTabsData {
        @SerializedName("isReviewer")
        val isReviewer: Int? = null

        @SerializedName("tabs")
        val tabs: List<BottomTab>? = null
    }

    /** One tab: its title, its type (which screen it shows: HOME, BATCHES, STORE, TIMETABLE, ...), the feed query of a HOME tab, and the screen it opens. */
    class BottomTab {
        @SerializedName("name")
        val name: String? = null

        @SerializedName("type")
        val type: String? = null

        @SerializedName("query")
        val query: String? = null

        @SerializedName("deeplink")
        val deeplink: DeeplinkModel? = null
    }
}
