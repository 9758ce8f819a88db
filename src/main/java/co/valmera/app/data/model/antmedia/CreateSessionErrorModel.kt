package co.valmera.app.data.model.antmedia

import com.google.gson.annotations.SerializedName

class CreateSessionErrorModel {
    /** The server asks for a popup instead of a plain message. */
    @SerializedName("showPopup")
    val showPopup: Boolean = false
}
