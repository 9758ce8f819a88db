package co.valmera.app.data.model.wellenia.Continue

import co.valmera.app.data.model.wellenia.CTAModel
import co.valmera.app.data.model.wellenia.ContentResponseModel
import com.google.gson.annotations.SerializedName

/** The continue-learning card: title, the contents in progress and a view-all action. */
class ContinueLearningModel {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("viewAll")
    var viewAll: CTAModel? = null

    @SerializedName("contents")
    var contents: ArrayList<ContentResponseModel>? = null
}
