package co.valmera.app.data.model.wellenia.coursefeedback

import co.valmera.app.data.model.wellenia.CTAModel
import com.google.gson.annotations.SerializedName

/** The course feedback card: texts, image and a call to action; selectedValue once the user has rated. */
class CourseFeedbackModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("heading1")
    var heading1: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("selectedValue")
    var selectedValue: Boolean? = null

    @SerializedName("cta")
    var cta: CTAModel? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null
}
