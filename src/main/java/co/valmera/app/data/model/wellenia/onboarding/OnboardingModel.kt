package co.valmera.app.data.model.wellenia.onboarding

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/** The onboarding progress card: title, heading, how far the user is (progess, as the server spells it), and the steps still to do. */
class OnboardingModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("headingColor")
    var headingColor: String? = null

    @SerializedName("progess")
    var progess: Int = 0

    @SerializedName("emblem")
    var emblem: EmblemModel? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("contents")
    var contents: ArrayList<OnboardingTrack>? = null

    /** One onboarding step: heading and description with colours, icon, an emblem and where it leads. */
    class OnboardingTrack {
        @SerializedName("heading")
        val heading: String? = null

        @SerializedName("headingColor")
        val headingColor: String? = null

        @SerializedName("description")
        val description: String? = null

        @SerializedName("descriptionColor")
        val descriptionColor: String? = null

        @SerializedName("icon")
        val icon: String? = null

        @SerializedName("emblem")
        val emblem: EmblemModel? = null

        @SerializedName("deeplink")
        val deeplink: DeeplinkModel? = null
    }
}
