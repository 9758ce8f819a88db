/*
 * Gson maps the response's data.responseData.courses array into CourseModel items. Each level is
 * nullable, so a missing object or array leaves null at that level rather than an empty list.
 */
package co.valmera.app.data.model.studentprofile.course

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The courses of a student's profile tab.
 */
class CoursesTabResponse : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("responseData")
        var responseData: ResponseData? = null

        class ResponseData {
            @SerializedName("courses")
            var courses: ArrayList<CourseModel>? = null
        }
    }
}
