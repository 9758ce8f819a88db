/*
 * Gson fills the profile owner's fields from the tabs response, and the Parcelable methods carry
 * the object to the profile tabs. writeToParcel and the private Parcel constructor must keep the
 * same field order, or later fields are read wrongly.
 */
package co.valmera.app.data.model.studentprofile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Whom a profile is of, as the profile tabs are given it.
 */
class MetaData() : Parcelable {
    @SerializedName("userId")
    var userId: Int = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    /** The student's id (as batches know the student) and contacts; the batches tab reads them. */
    @SerializedName("studentId")
    var studentId: Int? = null

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("email")
    var email: String? = null

    private constructor(parcel: Parcel) : this() {
        userId = parcel.readInt()
        // A null read back becomes an empty string, so name stays non-null.
        name = parcel.readString() ?: ""
        imageUrl = parcel.readString()
        // writeValue and readValue tag the value with its type, so a null studentId comes back as
        // null instead of 0.
        studentId = parcel.readValue(Int::class.java.classLoader) as Int?
        mobile = parcel.readString()
        email = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userId)
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeValue(studentId)
        dest.writeString(mobile)
        dest.writeString(email)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MetaData> {
        override fun createFromParcel(parcel: Parcel): MetaData = MetaData(parcel)

        override fun newArray(size: Int): Array<MetaData?> = arrayOfNulls(size)
    }
}
