package co.valmera.app.data.model.wellenia.EmptyResource

import co.valmera.app.data.model.wellenia.CardResponseModel
import com.google.gson.annotations.SerializedName

/**
 * One card's fetch: the card (null when there is nothing to show) and the position the server
 * moves it to, if any.
 */
class EmptyResourceBaseResponseModel {
    @SerializedName("data")
    var data: CardResponseModel? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}
