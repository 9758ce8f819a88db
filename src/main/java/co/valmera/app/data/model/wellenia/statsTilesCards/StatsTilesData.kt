package co.valmera.app.data.model.wellenia.statsTilesCards

import co.valmera.app.data.model.wellenia.CTAModel
import com.google.gson.annotations.SerializedName

/** The stats tiles card: heading and colours, the number of columns and its tiles. */
class StatsTilesData {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("columnCount")
    var columnCount: Int? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("statsTilesItem")
    var statsTilesItem: ArrayList<StatsTilesItem>? = null
}
