package co.valmera.app.data.model.renleRel

import com.google.gson.annotations.SerializedName

/**
 * A row of the information sheet of a live video: an icon, a title and a text.
 */
data class LiveInfo(
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("icon")
    val icon: String?
)
