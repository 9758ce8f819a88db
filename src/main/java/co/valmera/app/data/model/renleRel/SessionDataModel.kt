package co.valmera.app.data.model.renleRel

import com.google.gson.annotations.SerializedName

/** The classes scheduled for a course that overlap the time asked about, and the free slots. */
class SessionDataModel {
    @SerializedName("sessions")
    val sessions: ArrayList<SessionListModel>? = null

    @SerializedName("slots")
    val slots: ArrayList<String>? = null
}
