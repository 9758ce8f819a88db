package co.valmera.app.data.model.wellenia

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.videostore.course.Label
import com.google.gson.annotations.SerializedName

/** One live class of the live-classes card: its heading and thumbnail, a label and three emblems, and where a tap leads. */
class LiveClassResponse {
    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("emblem1")
    var emblem1: Label? = null

    @SerializedName("emblem2")
    var emblem2: Label? = null

    @SerializedName("emblem3")
    var emblem3: Label? = null

    @SerializedName("emblem4")
    var emblem4: Label? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
