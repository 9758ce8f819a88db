package co.valmera.app.data.model.wellenia.StatsCard

import co.valmera.app.data.model.wellenia.CTAModel
import com.google.gson.annotations.SerializedName

/** The stats card: a title, its stat items and a view-all action. */
class StatsCardModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("cards")
    var cards: ArrayList<StatsCardItemModel>? = null
}
