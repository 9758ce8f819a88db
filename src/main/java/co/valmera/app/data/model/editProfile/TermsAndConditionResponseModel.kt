package co.valmera.app.data.model.editProfile

import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.wellenia.CardResponseModel
import com.google.gson.annotations.SerializedName

/** The terms the user is asked to accept, as a card: heading, text and the two buttons. */
class TermsAndConditionResponseModel : BaseResponseModel() {
    @SerializedName("data")
    val data: CardResponseModel? = null
}
