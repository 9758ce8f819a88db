package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName
import kotlin.math.roundToInt

/**
 * An option of a live-class poll; its index identifies it within the poll. The server sends how
 * many picked it and their share; whether this user picked it is kept on the device.
 */
data class OptionData(
    @SerializedName("index")
    val index: Int?,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("selection")
    val selection: Int? = null,
    @SerializedName("percent")
    val percent: Double? = null,
    @Transient
    var isSelected: Boolean? = null
) {
    /** The share of votes as a whole percent, or null when the server sent none. */
    fun getPercentInt(): Int? = percent?.roundToInt()
}
