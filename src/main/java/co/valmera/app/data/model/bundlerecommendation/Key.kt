package co.valmera.app.data.model.bundlerecommendation

import com.google.gson.annotations.SerializedName

/**
 * A course of a bundle recommendation: its name, description and image, its list price, the
 * discount on it and the price to pay, the label and the corner tag it is shown with.
 */
data class Key(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("courseDescription") val courseDescription: String? = null,
    @SerializedName("label") val label: Label? = null,
    @SerializedName("tag") val tag: Tag? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("price") val price: Int? = null,
    @SerializedName("discount") val discount: Float? = null,
    @SerializedName("finalPrice") val finalPrice: Float? = null,
)
