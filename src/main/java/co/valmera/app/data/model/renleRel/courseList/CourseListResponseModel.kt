package co.valmera.app.data.model.renleRel.courseList

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * One page of the courses a live class can be scheduled for.
 */
class CourseListResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var courseListModel: CourseListModel? = null
}
