/*
 * Holds one action carousel card as Gson fills it from JSON, with every field null until its
 * matching key appears.
 */
package co.valmera.app.data.model.wellenia.ActionCarousel

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import com.google.gson.annotations.SerializedName

/** The action carousel card: heading, background image and its action cards. */
class ActionCarouselModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    /**
     * Null when the JSON has no cards key; an empty array gives an empty list.
     */
    @SerializedName("cards")
    var cards: ArrayList<CardResponseModel>? = null
}
