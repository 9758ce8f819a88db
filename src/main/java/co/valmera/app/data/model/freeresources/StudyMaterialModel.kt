package co.valmera.app.data.model.freeresources

import com.google.gson.annotations.SerializedName

/**
 * A batch's study-material link.
 */
class StudyMaterialModel {
    @SerializedName("batchStudyMaterialUrl")
    var batchStudyMaterialUrl: String? = null
}
