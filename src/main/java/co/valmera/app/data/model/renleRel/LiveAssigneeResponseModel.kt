package co.valmera.app.data.model.renleRel

import com.google.gson.annotations.SerializedName

class LiveAssigneeResponseModel {
    @SerializedName("data")
    val data: Data? = null

    /** One page of the assignees a live class can be given to. */
    class Data {
        @SerializedName("assigneeDataList")
        val assigneeDataList: ArrayList<AssigneeData>? = null
    }
}
