package co.valmera.app.data.model.wellenia.ListingWithoutFilter

import co.valmera.app.data.model.wellenia.CTAModel
import com.google.gson.annotations.SerializedName

/** A listing card without filter or sort: title, rows and a view-all action. */
class ListingWithoutFilterModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("items")
    var items: ArrayList<ListingWithoutFilterItemModel>? = null
}
