package co.valmera.app.data.model.base

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.ui.base.Selectable
import com.google.gson.annotations.SerializedName

/**
 * A named choice with its id (a filter option, a class, a tag); isSelected marks it picked in a
 * list of choices.
 */
class NameId(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("id")
    var id: Int = 0
) : Parcelable, java.io.Serializable, Selectable {
    @SerializedName("isSelected")
    var isSelected: Boolean = false

    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readInt()) {
        isSelected = parcel.readInt() == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(id)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    /** As a choice in a selection list (the chapters of a test). */
    override fun getItemId(): String = id.toString()

    override fun getItemName(): String = name

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NameId> {
        override fun createFromParcel(parcel: Parcel): NameId = NameId(parcel)
        override fun newArray(size: Int): Array<NameId?> = arrayOfNulls(size)
    }
}
