package co.valmera.app.data.model.notices.history

import com.google.gson.annotations.SerializedName

/**
 * A row of the notice list: a notice, or (isOnlyHeader) the date header above the notices of one
 * day, whose time is the first of those notices' time.
 */
class NoticeHistoryItem(
    @SerializedName("time")
    var time: String? = null,
    @Transient
    var isOnlyHeader: Boolean = false
) {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("description")
    var description: String? = null

    /** 0 waiting for a tutor's accept or reject, 1 accepted, 2 rejected; -1 shown without actions. */
    @SerializedName("status")
    var status: Int? = null

    @SerializedName("ownerId")
    var ownerId: Int? = null

    @SerializedName("tutorName")
    var tutorName: String = ""

    @SerializedName("attachments")
    var attachments: ArrayList<Attachment> = ArrayList()
}
