package co.valmera.app.data.model.videostore.storetabs

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.SerializedName

/**
 * One tab of the tutor store: its name, the category it lists, and the sort options, filters and
 * categories its course list offers. Parcelable so the tab's page gets it in its arguments.
 */
class TabModel() : Parcelable {
    @SerializedName("tabName")
    var tabName: String? = null

    @SerializedName("tabCategory")
    var tabCategory: String? = null

    @SerializedName("sortData")
    var sortData: ArrayList<NameId>? = null

    @SerializedName("filters")
    var filters: ArrayList<NameId>? = null

    @SerializedName("categories")
    var categories: ArrayList<NameId>? = null

    constructor(parcel: Parcel) : this() {
        tabName = parcel.readString()
        tabCategory = parcel.readString()
        sortData = readNameIds(parcel)
        filters = readNameIds(parcel)
        categories = readNameIds(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tabName)
        parcel.writeString(tabCategory)
        writeNameIds(parcel, sortData)
        writeNameIds(parcel, filters)
        writeNameIds(parcel, categories)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TabModel> {
        override fun createFromParcel(parcel: Parcel): TabModel = TabModel(parcel)

        override fun newArray(size: Int): Array<TabModel?> = arrayOfNulls(size)

        /** A list is written as its size (-1 for null) and then each name and id. */
        private fun writeNameIds(parcel: Parcel, list: ArrayList<NameId>?) {
            parcel.writeInt(list?.size ?: -1)
            list?.forEach {
                parcel.writeString(it.name)
                parcel.writeInt(it.id)
            }
        }

        private fun readNameIds(parcel: Parcel): ArrayList<NameId>? {
            val size = parcel.readInt()
            if (size < 0) return null
            val list = ArrayList<NameId>(size)
            repeat(size) { list.add(NameId(parcel.readString() ?: "", parcel.readInt())) }
            return list
        }
    }
}
