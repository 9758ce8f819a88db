/*
 * Gson reads "data" into CourseList, which holds one page's courses and a totalCount.
 */
package co.valmera.app.data.model.videostore.course

import com.google.gson.annotations.SerializedName

/**
 * A page of the course listing.
 */
class CourseListModel {
    /**
     * This starts as an empty CourseList, so a missing "data" key leaves it non-null.
     */
    @SerializedName("data")
    var courseList: CourseList = CourseList()

    class CourseList {
        @SerializedName("courses")
        var courses: ArrayList<CourseBaseModel>? = null

        @SerializedName("totalCount")
        var totalCount: Int = 0
    }
}
