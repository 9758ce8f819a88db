package co.valmera.app.data.model.renleRel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The notice that the institute's live-class credits are used up (shown over the live classes'
 * list), or the prompt to confirm before a credits CTA is followed. Serializable: it travels in
 * the intent of the CTA's screen.
 */
class CreditsExhaustedMessage : Serializable {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("buttonText")
    var buttonText: String? = null
}
