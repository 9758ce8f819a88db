package co.valmera.app.data.model.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A person picked from the phone's contacts: the name, the number as the phone holds it and an
 * optional e-mail. Contacts sort by name, ignoring case.
 */
class ContactModel() : Parcelable, Comparable<ContactModel> {
    @SerializedName("name")
    var name: String = ""

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("email")
    var email: String? = null

    /** A copy of [other], so that the copy can be changed without touching it. */
    constructor(other: ContactModel) : this() {
        name = other.name
        mobile = other.mobile
        email = other.email
    }

    private constructor(parcel: Parcel) : this() {
        name = parcel.readString() ?: ""
        mobile = parcel.readString()
        email = parcel.readString()
    }

    override fun compareTo(other: ContactModel): Int = name.compareTo(other.name, ignoreCase = true)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(mobile)
        dest.writeString(email)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ContactModel> {
        override fun createFromParcel(parcel: Parcel): ContactModel = ContactModel(parcel)

        override fun newArray(size: Int): Array<ContactModel?> = arrayOfNulls(size)
    }
}
