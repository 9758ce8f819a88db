package co.valmera.app.data.model.wellenia.CarouselCardsWithText

import com.google.gson.annotations.SerializedName

/**
 * One card's fetch: the card (null when there is nothing to show) and the position the server
 * moves it to, if any.
 */
class CarouselCardsWithTextBaseResponseModel {
    @SerializedName("data")
    var data: CarouselCardsWithTextModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("parentId")
    var parentId: Int? = null
}
