package co.valmera.app.data.model.videostore.overview.faculty

import com.google.gson.annotations.SerializedName

/**
 * A faculty of a course turned on (active 1) or off (0).
 */
class UpdateFacultyModel(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("active")
    var active: Int? = null,
)
