package co.valmera.app.data.model.studentprofile.batch

import com.google.gson.annotations.SerializedName

/**
 * One of a student's batches on the profile tabs: the batch, its course and category, the
 * student's status in it, whether the viewer may manage it, and the student's attendance there.
 */
class BatchProgressModel {
    @SerializedName("batchId")
    var batchId: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("batchCode")
    var batchCode: String = ""

    @SerializedName("courseName")
    var courseName: String? = null

    @SerializedName("categoryName")
    var categoryName: String? = null

    /** 1 while the student is active in the batch, 0 once made inactive. */
    @SerializedName("isActive")
    var isActive: Int = 0

    @SerializedName("createdDate")
    var createdDate: String = ""

    /** 1 when the viewer may manage this batch (`AppConstants.YesNoFlag`). */
    @SerializedName("hasPermission")
    var hasPermission: Int = 0

    @SerializedName("attendace")
    var attendace: Attendance? = null

    /** Classes held in the batch and how many of them the student attended. */
    class Attendance {
        @SerializedName("classesAttended")
        var classesAttended: Int = 0

        @SerializedName("totalClasses")
        var totalClasses: Int = 0
    }
}
