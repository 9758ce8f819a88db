/*
 * Holds a button's optional label and deeplink, read from JSON by Gson field names; toString
 * prints both.
 */
package app.model.dialog

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

data class ClickCta(
    @SerializedName("text") val text: String? = null,
    @SerializedName("deeplink") val deeplink: DeeplinkModel? = null
) {
    override fun toString(): String = "ClickCta(text=$text, deeplinkModel=$deeplink)"
}
