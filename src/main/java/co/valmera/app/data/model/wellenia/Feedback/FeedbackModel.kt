package co.valmera.app.data.model.wellenia.Feedback

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.FeedbackOptionsModel
import com.google.gson.annotations.SerializedName

/** A feedback card (star rating, free text or options): its texts, the options and how many may be picked, the answer given (selectedValue) and where the answer is sent. */
class FeedbackModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("selectedValue")
    var selectedValue: String? = null

    @SerializedName("maxSelection")
    var maxSelection: Int = 0

    @SerializedName("submitted")
    var submitted: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null

    @SerializedName("options")
    var options: ArrayList<FeedbackOptionsModel>? = null
}
