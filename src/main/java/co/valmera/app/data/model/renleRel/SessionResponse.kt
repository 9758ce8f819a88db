package co.valmera.app.data.model.renleRel

import com.google.gson.annotations.SerializedName

/** A scheduled live class as the server holds it: its title, start (epoch ms), assignee and whether it is on the web (1). */
open class SessionResponse {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("scheduleTime")
    val scheduleTime: Long? = null

    @SerializedName("assignee")
    val assignee: AssigneeData? = null

    @SerializedName("isWeb")
    val isWeb: Int? = null
}
