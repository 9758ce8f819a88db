package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * The sender of a live-session chat message.
 */
data class User(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?
)
