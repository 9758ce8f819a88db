package co.valmera.app.data.model.freeresources

import com.google.gson.annotations.SerializedName

/**
 * A batch's study-material link.
 */
class StudyMaterialModel {
    @SerializedName("batchStudyMaterialUrl")
    var batchStudyMaterialUrl: String? = null

    /** The link's title and who added it, as the link row shows them. */
    @SerializedName("name")
    var name: String? = null

    @SerializedName("createdByName")
    var createdByName: String? = null
}
