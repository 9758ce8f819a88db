package co.valmera.app.data.model.wellenia.CarouselEvents

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import com.google.gson.annotations.SerializedName

/** The events carousel card: its title, its event cards and a view-all action. */
class CarouselEventsModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("cards")
    var cards: ArrayList<CardResponseModel>? = null
}
