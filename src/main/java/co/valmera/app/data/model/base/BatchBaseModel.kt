package co.valmera.app.data.model.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A batch as lists show it: its id, code and name, and whether the user ticked it in a picker.
 */
class BatchBaseModel() : Parcelable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("batchCode")
    var batchCode: String? = null

    @SerializedName("name")
    var name: String? = null

    @Transient
    var isSelected: Boolean = false

    /** When the batch was created (a date string; the earliest an offline test of it can be set on). */
    @SerializedName("createdDate")
    var createdDate: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        batchCode = parcel.readString()
        name = parcel.readString()
        isSelected = parcel.readInt() == 1
        createdDate = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(batchCode)
        parcel.writeString(name)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(createdDate)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BatchBaseModel> {
        override fun createFromParcel(parcel: Parcel): BatchBaseModel = BatchBaseModel(parcel)

        override fun newArray(size: Int): Array<BatchBaseModel?> = arrayOfNulls(size)
    }
}
