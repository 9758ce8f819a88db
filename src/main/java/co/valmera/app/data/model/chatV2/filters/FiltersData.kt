/*
 * Gson reads the filters reply into Data, which may hold batchData, courseData or both, each
 * wrapping a list of FilterItem. Their fields are private, so callers use the getters and
 * null-check every level: data, then the batch or course block, then its list.
 */
package co.valmera.app.data.model.chatV2.filters

import com.google.gson.annotations.SerializedName

/**
 * The filter values a chat's recipients can be chosen by: one page of batches or of courses.
 */
class FiltersData {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("batchData")
        private var batchData: BatchData? = null

        @SerializedName("courseData")
        private var courseData: CourseData? = null

        fun getBatchData(): BatchData? = batchData

        fun getCourseData(): CourseData? = courseData
    }

    class BatchData {
        @SerializedName("batches")
        private var batchesList: ArrayList<FilterItem>? = null

        fun getBatchesList(): ArrayList<FilterItem>? = batchesList
    }

    class CourseData {
        @SerializedName("courses")
        private var coursesList: ArrayList<FilterItem>? = null

        fun getCoursesList(): ArrayList<FilterItem>? = coursesList
    }

    /**
     * Used for both batches and courses; id and name stay null when absent.
     */
    class FilterItem {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("name")
        var name: String? = null
    }
}
