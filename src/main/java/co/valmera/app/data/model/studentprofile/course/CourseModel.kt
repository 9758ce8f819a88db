package co.valmera.app.data.model.studentprofile.course

import com.google.gson.annotations.SerializedName

/**
 * A course on a user's profile: what the courses tab lists (name, thumbnail, when it was bought
 * and when it expires, its receipt; hasPermission YES offers the receipt).
 */
class CourseModel {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("thumbnail")
    var thumbnail: String? = null

    @SerializedName("buyDate")
    var buyDate: String? = null

    @SerializedName("expiresAt")
    var expiresAt: String? = null

    @SerializedName("hasPermission")
    var hasPermission: Int? = null

    @SerializedName("receiptUrl")
    var receiptUrl: String? = null
}
