package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

/** A text shown on a bundle's course, with its colours (hex strings). */
data class Label(
    @SerializedName("text") val text: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("bgColor") val bgColor: String? = null,
)
