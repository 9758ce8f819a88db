/*
 * Describes a dialog read from JSON: a title, a subtitle and optional positive and negative
 * buttons, each a ClickCta; every field may be null.
 */
package app.model.dialog

import com.google.gson.annotations.SerializedName

data class DialogPrompt(
    @SerializedName("title") val title: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("positiveCta") val positiveCta: ClickCta? = null,
    @SerializedName("negativeCta") val negativeCta: ClickCta? = null
) {
    override fun toString(): String =
        "DialogPrompt(title=$title, subtitle=$subTitle, positiveCta=$positiveCta, negativeCta=$negativeCta)"
}
