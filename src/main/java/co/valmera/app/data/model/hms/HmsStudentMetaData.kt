package co.valmera.app.data.model.hms

import com.google.gson.annotations.SerializedName

/**
 * The metadata a student's peer carries in a live room: where the student's raised hand stands
 * (a HandRaiseStatus name such as "HR_ACC"), or null.
 */
data class HmsStudentMetaData(
    @SerializedName("handraiseStatus")
    val handraiseStatus: String?
)
