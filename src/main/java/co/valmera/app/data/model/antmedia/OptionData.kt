package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * An option of a live-class poll; its index identifies it within the poll.
 */
data class OptionData(
    @SerializedName("index")
    val index: Int
)
