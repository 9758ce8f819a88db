package co.valmera.app.data.model.renleRel

import com.google.gson.annotations.SerializedName

/** A scheduled live class as the server holds it: its title, start (epoch ms) and assignee. */
open class SessionResponse {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("scheduleTime")
    val scheduleTime: Long? = null

    @SerializedName("assignee")
    val assignee: AssigneeData? = null
}
