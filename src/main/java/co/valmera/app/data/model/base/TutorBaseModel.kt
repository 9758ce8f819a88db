package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/**
 * A tutor as the server lists them.
 */
class TutorBaseModel {
    @SerializedName("tutorId")
    var tutorId: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null
}
