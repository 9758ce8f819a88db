package co.valmera.app.data.model.tests

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.ui.base.Selectable
import com.google.gson.annotations.SerializedName

/**
 * An online test of a chapter, as the topic picker lists it (its id and name) with the kind of
 * online test it is, whether it was assigned before (and when) and its preview link.
 */
class Topic() : Selectable {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("onlineTestType")
    var onlineTestType: Int = 0

    /** 1 when the test was assigned to students before. */
    @SerializedName("isAssigned")
    @get:JvmName("getIsAssigned")
    var isAssigned: Int = 0

    /** When it was assigned, "yyyy-MM-dd HH:mm:ss". */
    @SerializedName("createdAt")
    var createdAt: String? = null

    @SerializedName("previewUrl")
    var previewUrl: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString()
        onlineTestType = parcel.readInt()
        isAssigned = parcel.readInt()
        createdAt = parcel.readString()
        previewUrl = parcel.readString()
    }

    override fun getItemId(): String = id.toString()

    override fun getItemName(): String? = name

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(onlineTestType)
        parcel.writeInt(isAssigned)
        parcel.writeString(createdAt)
        parcel.writeString(previewUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Topic> {
        override fun createFromParcel(parcel: Parcel): Topic = Topic(parcel)

        override fun newArray(size: Int): Array<Topic?> = arrayOfNulls(size)
    }
}
