package co.valmera.app.data.model.reviewer

import com.google.gson.annotations.SerializedName

/** Whether the org runs in reviewer mode (AppConstants.YesNo value). */
class ReviewerDataModel {
    @SerializedName("isReviewerOn")
    val isReviewerOn: Int = 0
}
