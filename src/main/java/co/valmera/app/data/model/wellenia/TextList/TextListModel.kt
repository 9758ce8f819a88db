package co.valmera.app.data.model.wellenia.TextList

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.CourseListingItemModel
import com.google.gson.annotations.SerializedName

/** A text list card: its title, its rows and a view-all action. */
class TextListModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("items")
    var items: ArrayList<CourseListingItemModel>? = null
}
