package co.valmera.app.data.model.reviewer

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/** The org's public record as the reviewer check reads it. */
class ReviewerResponseModel : BaseResponseModel() {
    @SerializedName("data")
    val data: ReviewerDataModel? = null
}
