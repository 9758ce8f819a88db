package co.valmera.app.data.model.wellenia.StaggeredText

import co.valmera.app.data.model.wellenia.CTAModel
import com.google.gson.annotations.SerializedName

/** A staggered text card: its title, its text items (each with where a tap leads) and a view-all action. */
class StaggeredTextModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("items")
    var items: ArrayList<CTAModel>? = null
}
