package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

data class Key(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("courseDescription") val courseDescription: String? = null,
    @SerializedName("label") val label: Label? = null
)
