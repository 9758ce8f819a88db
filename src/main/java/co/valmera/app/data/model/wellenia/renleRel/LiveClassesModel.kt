package co.valmera.app.data.model.wellenia.renleRel

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.LiveClassResponse
import com.google.gson.annotations.SerializedName

/** The live-classes card: its title, its live classes and a view-all action. */
class LiveClassesModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("contents")
    var contents: ArrayList<LiveClassResponse>? = null
}
