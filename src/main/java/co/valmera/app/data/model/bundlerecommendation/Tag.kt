package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

/** The corner tag of a bundle's course: its text, colours and the colour of its triangle. */
data class Tag(
    @SerializedName("text") val text: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("bgColor") val bgColor: String? = null,
    @SerializedName("bgTriangleColor") val bgTriangleColor: String? = null,
)
