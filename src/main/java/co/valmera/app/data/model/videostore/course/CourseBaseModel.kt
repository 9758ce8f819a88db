package co.valmera.app.data.model.videostore.course

import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.annotations.SerializedName

/**
 * A course as the lists show it: its id, name, thumbnail and the tag on its corner; the store's
 * course lists also read its price (rupees), flags (1 yes, 0 no, -1 unknown) and labels.
 */
class CourseBaseModel {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("thumbnail")
    var thumbnail: String? = null

    @SerializedName("tag")
    var tag: Tag? = null

    @SerializedName("courseDescription")
    var courseDescription: String? = null

    @SerializedName("price")
    var price: Float = 0f

    @SerializedName("discount")
    var discount: Float = 0f

    @SerializedName("totalPayableAmount")
    var totalPayableAmount: Float = 0f

    @SerializedName("freeResources")
    var freeResources: Int? = null

    @SerializedName("faded")
    var faded: Int? = null

    @SerializedName("isNew")
    var isNew: Int? = null

    @SerializedName("isPurchased")
    var isPurchased: Int? = null

    @SerializedName("isReselling")
    var isReselling: Int? = null

    @SerializedName("isGlobal")
    var isGlobal: Int? = null

    @SerializedName("isOwn")
    var isOwn: Int? = null

    @SerializedName("isLifetime")
    var isLifetime: Int? = null

    @SerializedName("expiresAt")
    var expiresAt: String? = null

    @SerializedName("isFeatured")
    var isFeatured: Int? = null

    @SerializedName("isFreeCourse")
    var isFreeCourse: Int? = null

    @SerializedName("unpaidInstallment")
    var unpaidInstallment: Int? = null

    @SerializedName("label")
    var label: Label? = null

    @SerializedName("likes")
    var likes: Likes? = null

    @SerializedName("couponTagEmblem")
    var couponTagEmblem: EmblemModel? = null

    @SerializedName("courseTags")
    var courseTags: ArrayList<EmblemModel?>? = null

    /** What the course page (CourseDetailActivity) shows of it beside the above. */
    @SerializedName("subject")
    var subject: String? = null

    @SerializedName("className")
    var className: String? = null

    @SerializedName("timings")
    var timings: String? = null

    @SerializedName("batches")
    var batches: ArrayList<BatchBaseModel>? = null

    /** The course's like count as text and its icon. */
    class Likes {
        @SerializedName("value")
        var value: String? = null

        @SerializedName("icon")
        var icon: String? = null
    }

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
