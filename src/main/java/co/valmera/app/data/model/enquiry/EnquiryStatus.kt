/*
 * Parcels a status as its value, then its label; the private constructor reads them back in that
 * order. writeValue and readValue keep a null value null instead of turning it into 0.
 */
package co.valmera.app.data.model.enquiry

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A status an enquiry can be in: the value the server knows it by and its label.
 */
class EnquiryStatus() : Parcelable {
    @SerializedName("value")
    var value: Int? = null

    @SerializedName("label")
    var label: String? = null

    private constructor(parcel: Parcel) : this() {
        value = parcel.readValue(Int::class.java.classLoader) as Int?
        label = parcel.readString()
    }

    /**
     * The order here must match the constructor's reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(value)
        dest.writeString(label)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EnquiryStatus> {
        override fun createFromParcel(parcel: Parcel): EnquiryStatus = EnquiryStatus(parcel)

        override fun newArray(size: Int): Array<EnquiryStatus?> = arrayOfNulls(size)
    }
}
