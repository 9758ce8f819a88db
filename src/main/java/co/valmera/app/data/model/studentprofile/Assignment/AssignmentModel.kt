package co.valmera.app.data.model.studentprofile.Assignment

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * One assignment of a student's profile assignments tab.
 */
class AssignmentModel {
    @SerializedName("topic")
    var topic: String? = null

    @SerializedName("tutorName")
    var tutorName: String? = null

    @SerializedName("submissionDate")
    var submissionDate: String? = null

    @SerializedName("statusToShow")
    var statusToShow: String? = null

    @SerializedName("statusColor")
    var statusColor: String? = null

    /** "upcoming" for one that has not started yet. */
    @SerializedName("category")
    var category: String? = null

    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null
}
