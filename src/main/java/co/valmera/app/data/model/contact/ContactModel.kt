package co.valmera.app.data.model.contact

import com.google.gson.annotations.SerializedName

/**
 * A person picked from the phone's contacts or typed in: name, mobile number and email.
 */
class ContactModel {
    @SerializedName("name")
    var name: String = ""

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("email")
    var email: String? = null
}
