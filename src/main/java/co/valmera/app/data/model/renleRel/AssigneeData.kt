/*
 * Names who a live class is assigned to; SessionResponse carries it as its assignee.
 */
package co.valmera.app.data.model.renleRel

import com.google.gson.annotations.SerializedName

class AssigneeData {
    @SerializedName("userId")
    val userId: Int? = null

    @SerializedName("tutorId")
    val tutorId: Int? = null

    @SerializedName("assigneeName")
    val assigneeName: String? = null
}
