/*
 * A follow-up that Gson reads and Android parcels field by field, in the order id, type, endTime,
 * status.
 */
package co.valmera.app.data.model.enquiry

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A follow-up planned on an enquiry (a call, a demo class...): its kind, when it is due (in
 * `DateUtils.getDefaultFormat()`) and where it stands.
 */
class EnquiryActivity() : Parcelable {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("type")
    var type: Int? = null

    @SerializedName("endTime")
    var endTime: String? = null

    @SerializedName("status")
    var status: String? = null

    /**
     * The constructor is private, so only CREATOR builds an instance from a parcel. Every field is
     * nullable, which is why the Ints are read with readValue.
     */
    private constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as Int?
        type = parcel.readValue(Int::class.java.classLoader) as Int?
        endTime = parcel.readString()
        status = parcel.readString()
    }

    /**
     * Must match the constructor's read order; writeValue keeps a null id or type null after the
     * round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(type)
        dest.writeString(endTime)
        dest.writeString(status)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EnquiryActivity> {
        override fun createFromParcel(parcel: Parcel): EnquiryActivity = EnquiryActivity(parcel)

        override fun newArray(size: Int): Array<EnquiryActivity?> = arrayOfNulls(size)
    }
}
