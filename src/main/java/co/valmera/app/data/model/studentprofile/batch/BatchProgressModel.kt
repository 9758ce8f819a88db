package co.valmera.app.data.model.studentprofile.batch

import com.google.gson.annotations.SerializedName

/**
 * One of a student's batches on the profile tabs.
 */
class BatchProgressModel {
    @SerializedName("batchId")
    var batchId: Int = 0

    @SerializedName("name")
    var name: String? = null
}
