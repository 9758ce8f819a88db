package co.valmera.app.data.model.wellenia.purchaseCourse

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import com.google.gson.annotations.SerializedName

/** The purchase-course card: title, heading and description with their colours, a background image and the course cards. */
class PurchaseCourseDataModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("descriptionColor")
    var descriptionColor: String? = null

    @SerializedName("bgImage")
    var bgImage: String? = null

    @SerializedName("cards")
    var cards: ArrayList<CardResponseModel>? = null
}
