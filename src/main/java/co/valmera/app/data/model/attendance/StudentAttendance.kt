/*
 * Gson fills this record from an attendance reply, and it travels between screens as a Parcelable.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them, which is
 * what keeps a round trip intact. Nullable fields go through writeValue or writeString, and the
 * primitive ints through writeInt.
 */
package co.valmera.app.data.model.attendance

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A student's attendance in one class: present or not, the class's time, topic and faculty, and
 * the rating and feedback the student gave (rating 0 = not rated).
 */
class StudentAttendance() : Parcelable {
    @SerializedName("attendanceId")
    var attendanceId: Int? = null

    @SerializedName("attendanceDate")
    var attendanceDate: String = ""

    /**
     * A primitive int, so a reply without "isPresent" reads as 0, the same as an explicit 0.
     */
    @SerializedName("isPresent")
    var isPresent: Int = 0

    @SerializedName("rating")
    var rating: Int = 0

    @SerializedName("feedback")
    var feedback: String? = null

    @SerializedName("remark")
    var remark: String? = null

    @SerializedName("topicName")
    var topicName: String? = null

    @SerializedName("subjectName")
    var subjectName: String? = null

    @SerializedName("facultyName")
    var facultyName: String? = null

    @SerializedName("startTime")
    var startTime: String? = null

    @SerializedName("endTime")
    var endTime: String? = null

    constructor(parcel: Parcel) : this() {
        // writeValue records a null as null, so readValue returns null and the safe cast keeps
        // attendanceId null rather than throwing.
        attendanceId = parcel.readValue(Int::class.java.classLoader) as? Int
        // readString can return null, and the fallback to "" keeps the non-null type that the
        // property declares.
        attendanceDate = parcel.readString() ?: ""
        isPresent = parcel.readInt()
        rating = parcel.readInt()
        feedback = parcel.readString()
        remark = parcel.readString()
        topicName = parcel.readString()
        subjectName = parcel.readString()
        facultyName = parcel.readString()
        startTime = parcel.readString()
        endTime = parcel.readString()
    }

    /**
     * Each write must line up with a read in the Parcel constructor at the same position. If a
     * field is added to one side only, or placed differently, every later field reads the wrong
     * data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(attendanceId)
        parcel.writeString(attendanceDate)
        parcel.writeInt(isPresent)
        parcel.writeInt(rating)
        parcel.writeString(feedback)
        parcel.writeString(remark)
        parcel.writeString(topicName)
        parcel.writeString(subjectName)
        parcel.writeString(facultyName)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion object is named CREATOR so that Android's Parcelable lookup finds it as the
     * class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<StudentAttendance> {
        override fun createFromParcel(parcel: Parcel): StudentAttendance = StudentAttendance(parcel)

        override fun newArray(size: Int): Array<StudentAttendance?> = arrayOfNulls(size)
    }
}
