package co.valmera.app.data.model.wellenia.StatsCard

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/** One stat: heading, sub heading, an emblem and a footer, and where a tap leads. */
class StatsCardItemModel {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("emblem")
    var emblem: EmblemModel? = null

    @SerializedName("footer")
    var footer: CardResponseModel.Footer? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
