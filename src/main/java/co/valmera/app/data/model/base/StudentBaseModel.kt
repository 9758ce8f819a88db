package co.valmera.app.data.model.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A student as lists and screens carry it: the user fields plus the student id.
 */
open class StudentBaseModel() : UserBaseModel(), Parcelable {
    @SerializedName("studentId")
    var studentId: Int? = null
    /** YesNo value: whether the student has signed up to the app. */
    @SerializedName("isSignedUp")
    var signedUp: Int? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()
        type = parcel.readInt()
        imageUrl = parcel.readString()
        studentId = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeString(imageUrl)
        parcel.writeValue(studentId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StudentBaseModel> {
        override fun createFromParcel(parcel: Parcel): StudentBaseModel = StudentBaseModel(parcel)

        override fun newArray(size: Int): Array<StudentBaseModel?> = arrayOfNulls(size)
    }
}
