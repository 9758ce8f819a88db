package co.valmera.app.data.model.utm

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The install's campaign (UTM) parameters, stored once and sent with sign-up and analytics. */
open class UtmModel : Serializable {
    @SerializedName("utm_source")
    var utm_source: String? = null

    @SerializedName("utm_medium")
    var utm_medium: String? = null

    @SerializedName("utm_campaign")
    var utm_campaign: String? = null

    @SerializedName("utm_term")
    var utm_term: String? = null

    @SerializedName("utm_content")
    var utm_content: String? = null

    @SerializedName("anid")
    var anid: String? = null
}
