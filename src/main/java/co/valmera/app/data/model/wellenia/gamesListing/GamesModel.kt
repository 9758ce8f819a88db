package co.valmera.app.data.model.wellenia.gamesListing

import co.valmera.app.data.model.wellenia.CTAModel
import com.google.gson.annotations.SerializedName

/** The games card: heading, sub heading, the games and a view-all action. */
class GamesModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("contents")
    var contents: ArrayList<GamesData>? = null

    /** One game: its icon, title and description, and the call to action that opens it. */
    class GamesData {
        @SerializedName("icon")
        val icon: String? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("description")
        val description: String? = null

        @SerializedName("cta")
        val cta: CTAModel? = null
    }
}
