package co.valmera.app.data.model.base

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.ui.base.Selectable
import com.google.gson.annotations.SerializedName

/**
 * A batch as lists show it: its id, code and name, and whether the user ticked it in a picker.
 */
class BatchBaseModel() : Selectable {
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

    /** The tutor who owns the batch (the tests list lets the owner manage its tests). */
    @SerializedName("ownerId")
    var ownerId: Int = 0

    /** The batch's id under the name the tests list reads it. */
    val batchId: Int get() = id

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        batchCode = parcel.readString()
        name = parcel.readString()
        isSelected = parcel.readInt() == 1
        createdDate = parcel.readString()
        ownerId = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(batchCode)
        parcel.writeString(name)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(createdDate)
        parcel.writeInt(ownerId)
    }

    /** A batch as a picker lists it (the student's tests dashboard picks one): its code and name. */
    override fun getItemId(): String? = batchCode

    override fun getItemName(): String? = name

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BatchBaseModel> {
        override fun createFromParcel(parcel: Parcel): BatchBaseModel = BatchBaseModel(parcel)

        override fun newArray(size: Int): Array<BatchBaseModel?> = arrayOfNulls(size)
    }
}
