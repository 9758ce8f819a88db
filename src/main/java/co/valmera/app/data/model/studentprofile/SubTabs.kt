package co.valmera.app.data.model.studentprofile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A tab inside a profile tab (the performance tab's pages): its id (what the page's data calls
 * send as subTabId), name, shown name and the filters it offers. Carried to its page as a
 * Parcelable (its JSON).
 */
class SubTabs() : Parcelable {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("nameToShow")
    var nameToShow: String? = null

    @SerializedName("filters")
    var filters: ArrayList<SubTabFilter>? = null

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SubTabs> {
        override fun createFromParcel(parcel: Parcel): SubTabs = Gson().fromJson(parcel.readString(), SubTabs::class.java)

        override fun newArray(size: Int): Array<SubTabs?> = arrayOfNulls(size)
    }
}
