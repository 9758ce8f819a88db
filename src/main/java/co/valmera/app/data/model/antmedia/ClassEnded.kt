package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

/**
 * A live class ended; expected is true when the tutor ended it.
 */
data class ClassEnded(
    @SerializedName("sessionId")
    val sessionId: String?,
    @SerializedName("expected")
    val expected: Boolean
)
