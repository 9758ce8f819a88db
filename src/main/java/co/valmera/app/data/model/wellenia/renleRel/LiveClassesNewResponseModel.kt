package co.valmera.app.data.model.wellenia.renleRel

import com.google.gson.annotations.SerializedName

/**
 * One card's fetch: the card (null when there is nothing to show) and the position the server
 * moves it to, if any.
 */
class LiveClassesNewResponseModel {
    @SerializedName("data")
    var data: LiveClassesModelNew? = null

    @SerializedName("newPosition")
    var newPosition: Int? = null
}
