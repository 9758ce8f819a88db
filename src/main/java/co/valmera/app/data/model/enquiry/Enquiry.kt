/*
 * Holds one enquiry as Gson reads it and passes it between Android components as a Parcel. A
 * Parcel carries no field names, so the parcel constructor and writeToParcel must walk the fields
 * in exactly the same order. Android rebuilds instances through CREATOR.
 */
package co.valmera.app.data.model.enquiry

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An enquiry (lead) of a prospective student. Parcelable so a failed call can keep it in its
 * retry bundle.
 */
class Enquiry() : Parcelable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("subject")
    var subject: String? = null

    @SerializedName("source")
    var source: String? = null

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("assignedLead")
    var assignedLead: Int? = null

    @SerializedName("notes")
    var notes: String? = null

    @SerializedName("recentFollowUpType")
    var recentFollowUpType: Int? = null

    @SerializedName("recentFollowUpTime")
    var recentFollowUpTime: String? = null

    @SerializedName("createdAt")
    var createdAt: String? = null

    @SerializedName("sendSMS")
    var sendSms: Int? = null

    /**
     * Reads back in the order writeToParcel writes: id, name, mobile, subject, source, status,
     * assignedLead, notes, recentFollowUpType, recentFollowUpTime, createdAt, sendSms. A new field
     * must go at the same position in both methods.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()
        mobile = parcel.readString()
        subject = parcel.readString()
        source = parcel.readString()
        // A nullable Int comes back through readValue, so a null written by writeValue returns as
        // null rather than 0.
        status = parcel.readValue(Int::class.java.classLoader) as Int?
        assignedLead = parcel.readValue(Int::class.java.classLoader) as Int?
        notes = parcel.readString()
        recentFollowUpType = parcel.readValue(Int::class.java.classLoader) as Int?
        recentFollowUpTime = parcel.readString()
        createdAt = parcel.readString()
        sendSms = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id goes as a plain int because its type is non-null; the nullable Ints use writeValue,
        // which records a null.
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(mobile)
        parcel.writeString(subject)
        parcel.writeString(source)
        parcel.writeValue(status)
        parcel.writeValue(assignedLead)
        parcel.writeString(notes)
        parcel.writeValue(recentFollowUpType)
        parcel.writeString(recentFollowUpTime)
        parcel.writeString(createdAt)
        parcel.writeValue(sendSms)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Enquiry> {
        override fun createFromParcel(parcel: Parcel): Enquiry = Enquiry(parcel)

        override fun newArray(size: Int): Array<Enquiry?> = arrayOfNulls(size)
    }
}
