/*
 * Gson-mapped dialog payload: an updated flag that defaults to false, plus an optional prompt to
 * show.
 */
package app.model.dialog

import com.google.gson.annotations.SerializedName

data class DialogData(
    @SerializedName("updated") val updated: Boolean? = false,
    @SerializedName("prompt") val prompt: DialogPrompt? = null
) {
    override fun toString(): String = "Data(updated=$updated, prompt=$prompt)"
}
