package co.valmera.app.data.model.wellenia.CarouselCardsWithText

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import com.google.gson.annotations.SerializedName

/** A carousel of cards with text: heading, description, its cards and a view-all action. */
class CarouselCardsWithTextModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("cards")
    var cards: ArrayList<CardResponseModel>? = null
}
