package co.valmera.app.data.model.renleRel.courseList

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The courses of one page, as the server sends them.
 */
class CourseListModel {
    @SerializedName("courses")
    var liveCourseListModel: ArrayList<JsonObject>? = null
}
