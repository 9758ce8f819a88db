package co.valmera.app.data.model.wellenia.ListingWithoutFilter

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.wellenia.CourseListingItemModel.Status
import com.google.gson.annotations.SerializedName

/** One listing row: heading, sub heading, a status and a footer, and where a tap leads. */
class ListingWithoutFilterItemModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("status")
    var status: Status? = null

    @SerializedName("footer")
    var footer: CardResponseModel.Footer? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
