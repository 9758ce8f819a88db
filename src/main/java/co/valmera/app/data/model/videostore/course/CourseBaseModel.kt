package co.valmera.app.data.model.videostore.course

import com.google.gson.annotations.SerializedName

/**
 * A course as the lists show it: its id, name, thumbnail and the tag on its corner.
 */
class CourseBaseModel {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("thumbnail")
    var thumbnail: String? = null

    @SerializedName("tag")
    var tag: Tag? = null

    /** A corner tag: its text, text colour and background colour (hex strings). */
    class Tag {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("color")
        var color: String? = null

        @SerializedName("bgColor")
        var bgColor: String? = null
    }
}
