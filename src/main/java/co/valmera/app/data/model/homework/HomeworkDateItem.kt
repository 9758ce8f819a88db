package co.valmera.app.data.model.homework

import com.google.gson.annotations.SerializedName

/**
 * A row of the homework list: a homework, or (isOnlyHeader) the header of a group whose key
 * (creation month or category) is categoryType.
 */
class HomeworkDateItem(
    var isOnlyHeader: Boolean = false,
    var categoryType: String? = null
) {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("topic")
    var topic: String? = null

    /** upcoming, ongoing or completed. */
    @SerializedName("category")
    var category: String? = null

    @SerializedName("statusToShow")
    var statusToShow: String? = null

    /** A hex colour for the status label, e.g. "#FF9800". */
    @SerializedName("statusColor")
    var statusColor: String? = null

    @SerializedName("tutorName")
    var tutorName: String? = null

    @SerializedName("submissionDate")
    var submissionDate: String? = null

    @SerializedName("createdAt")
    var createdAt: String? = null
}
