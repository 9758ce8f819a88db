package co.valmera.app.data.model.videostore.overview.faculty

import com.google.gson.annotations.SerializedName

/**
 * A faculty of a course: id, name and picture; active 1 while it teaches the course.
 */
class FacultiesInfoModel {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("image")
    var image: String? = null

    @SerializedName("active")
    var active: Int? = null
}
