package co.valmera.app.data.model.login_signup_otp

import com.google.gson.annotations.SerializedName

/** The org's terms and conditions: a header, an opening description and the list of points. */
class TermsAndConditionsMeta {
    @SerializedName("headerText")
    var headerText: String? = null

    @SerializedName("descriptionText")
    var descriptionText: String? = null

    @SerializedName("termsAndConditionsList")
    var termsAndConditionsList: ArrayList<String>? = null
}
