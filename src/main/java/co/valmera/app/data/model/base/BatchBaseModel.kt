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

    /** The batch's id as the batch screens and their requests know it, and its owner (tutor id). */
    @SerializedName("batchId")
    var batchId: Int = 0

    @SerializedName("ownerId")
    var ownerId: Int? = null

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
        batchId = parcel.readInt()
        ownerId = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(batchCode)
        parcel.writeString(name)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(createdDate)
        parcel.writeInt(batchId)
        parcel.writeValue(ownerId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BatchBaseModel> {
        override fun createFromParcel(parcel: Parcel): BatchBaseModel = BatchBaseModel(parcel)

        override fun newArray(size: Int): Array<BatchBaseModel?> = arrayOfNulls(size)
    }
}
