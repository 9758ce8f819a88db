package co.valmera.app.data.model.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A batch as lists of batches give it: its code (what requests name it by) and its name.
 */
class BatchBaseModel() : Parcelable {
    @SerializedName("batchCode")
    var batchCode: String? = null

    @SerializedName("batchName")
    var batchName: String? = null

    private constructor(parcel: Parcel) : this() {
        batchCode = parcel.readString()
        batchName = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(batchCode)
        dest.writeString(batchName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BatchBaseModel> {
        override fun createFromParcel(parcel: Parcel): BatchBaseModel = BatchBaseModel(parcel)

        override fun newArray(size: Int): Array<BatchBaseModel?> = arrayOfNulls(size)
    }
}
