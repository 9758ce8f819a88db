package co.valmera.app.data.model.student.dashboard

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The answer of the student dashboard call.
 */
class StudentDashboardModel : BaseResponseModel() {
    @SerializedName("data")
    var studentDashboard: StudentDashboard? = null
}
