package co.valmera.app.data.model.wellenia.revampModels

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import com.google.gson.annotations.SerializedName

/** The common dynamic card (tabs, pagers, lists of cards): heading and description with colours, background, its cards with their content type, and calls to action (top and bottom). */
class DynamicCardCommonDataModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("descriptionColor")
    var descriptionColor: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("bgImage")
    var bgImage: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("contentType")
    var contentType: String? = null

    @SerializedName("cta")
    var cta: CTAModel? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("viewAllBottom")
    var viewAllBottom: CTAModel? = null

    @SerializedName("cards")
    var cards: ArrayList<CardResponseModel>? = null
}
