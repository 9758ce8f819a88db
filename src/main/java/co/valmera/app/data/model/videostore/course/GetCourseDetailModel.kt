/*
 * Gson reads "data" and then "course" into a CourseBaseModel; each level is null when its key is
 * missing.
 */
package co.valmera.app.data.model.videostore.course

import com.google.gson.annotations.SerializedName

/**
 * A course's detail page.
 */
class GetCourseDetailModel {
    @SerializedName("data")
    var courseData: CourseData? = null

    class CourseData {
        @SerializedName("course")
        var courseDetailModel: CourseBaseModel? = null
    }
}
