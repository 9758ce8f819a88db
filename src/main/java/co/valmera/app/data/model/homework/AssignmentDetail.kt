package co.valmera.app.data.model.homework

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.data.model.notices.history.Attachment
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A homework as the homework editor fills and saves it: its topic and notes, the deadline and
 * start (epoch millis, -1 when not set), the SMS, late-submission and deadline-reminder flags
 * (YesNo values, -1 when not set), the students it is for (all but the unselected ones, or just the
 * selected ones) and its attachments. Parcelled as its JSON.
 */
class AssignmentDetail() : Parcelable {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("topic")
    var topic: String? = null

    @SerializedName("notes")
    var notes: String? = null

    @SerializedName("submissionDate")
    var submissionDate: Long = -1

    @SerializedName("startDate")
    var startDate: Long = -1

    @SerializedName("sendSms")
    var sendSms: Int = -1

    @SerializedName("notifyAfterDeadline")
    var notifyAfterDeadline: Int = -1

    @SerializedName("lateSubmission")
    var lateSubmission: Int = -1

    @SerializedName("allSelected")
    var allSelected: Int = 1

    @SerializedName("selectedStudents")
    var selectedStudents: ArrayList<Int>? = null

    @SerializedName("unselectedStudents")
    var unselectedStudents: ArrayList<Int>? = null

    @SerializedName("totalStudentsInBatch")
    var totalStudentsInBatch: Int = 0

    @SerializedName("attachments")
    var attachments: ArrayList<Attachment>? = null

    constructor(parcel: Parcel) : this() {
        Gson().fromJson(parcel.readString(), AssignmentDetail::class.java)?.let {
            id = it.id; topic = it.topic; notes = it.notes; submissionDate = it.submissionDate; startDate = it.startDate
            sendSms = it.sendSms; notifyAfterDeadline = it.notifyAfterDeadline; lateSubmission = it.lateSubmission
            allSelected = it.allSelected; selectedStudents = it.selectedStudents; unselectedStudents = it.unselectedStudents
            totalStudentsInBatch = it.totalStudentsInBatch; attachments = it.attachments
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AssignmentDetail> {
        override fun createFromParcel(parcel: Parcel) = AssignmentDetail(parcel)
        override fun newArray(size: Int): Array<AssignmentDetail?> = arrayOfNulls(size)
    }
}
