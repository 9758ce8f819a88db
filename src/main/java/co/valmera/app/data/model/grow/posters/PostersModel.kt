package co.valmera.app.data.model.grow.posters

import com.google.gson.annotations.SerializedName

/**
 * A page of marketing posters. toClear is not sent by the server: the app sets it when the page
 * replaces the list instead of adding to it.
 */
class PostersModel {
    @SerializedName("data")
    var data: ArrayList<Poster>? = null

    var toClear: Boolean = false

    class Poster {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("imageUrl")
        var imageUrl: String? = null
    }
}
