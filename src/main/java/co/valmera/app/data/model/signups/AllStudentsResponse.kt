package co.valmera.app.data.model.signups

import co.valmera.app.data.model.base.StudentBaseModel
import com.google.gson.annotations.SerializedName

/** A page of the org's students (v2/users?type=1), as the fee students list reads it. */
class AllStudentsResponse {
    @SerializedName("data")
    var data: ArrayList<StudentBaseModel>? = null
}
