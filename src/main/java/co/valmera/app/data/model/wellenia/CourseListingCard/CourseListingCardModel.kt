package co.valmera.app.data.model.wellenia.CourseListingCard

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.CourseListingItemModel
import com.google.gson.annotations.SerializedName

/** A course listing card: title, its courses and a view-all action. */
class CourseListingCardModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("items")
    var items: ArrayList<CourseListingItemModel>? = null
}
