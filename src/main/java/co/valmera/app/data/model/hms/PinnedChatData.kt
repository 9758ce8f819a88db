package co.valmera.app.data.model.hms

import com.google.gson.annotations.SerializedName

/**
 * The chat message pinned in a live class: its text and when it was pinned (epoch milliseconds,
 * as text).
 */
data class PinnedChatData(
    @SerializedName("m")
    val m: String = "",
    @SerializedName("t")
    val t: String = ""
)
