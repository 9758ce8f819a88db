package co.valmera.app.data.model.videostore.contentupdates

import co.valmera.app.data.model.videostore.content.ContentBaseModel
import com.google.gson.annotations.SerializedName

/**
 * A page of the content updates of a course, with when it last changed and how much of each kind
 * of resource it holds.
 */
class GetCourseUpdatesModel {
    @SerializedName("data")
    var courseUpdateBaseModel: CourseUpdateBaseModel? = null

    class CourseUpdateBaseModel {
        @SerializedName("contentUpdates")
        var contentUpdates: ArrayList<ContentBaseModel> = arrayListOf()

        @SerializedName("metaData")
        var metaData: MetaData? = null
    }

    class MetaData {
        @SerializedName("lastModified")
        var lastModified: String? = null

        @SerializedName("resources")
        var resources: Resources? = null
    }

    class Resources {
        @SerializedName("videos")
        var videos: Int? = null

        @SerializedName("files")
        var files: Int? = null

        @SerializedName("tests")
        var tests: Int? = null
    }
}
