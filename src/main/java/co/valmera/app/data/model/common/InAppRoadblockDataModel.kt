package co.valmera.app.data.model.common

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * An in-app roadblock (a full-screen campaign image): its campaign name and category, whether it
 * can be closed, and where a tap on it leads.
 */
class InAppRoadblockDataModel() : Parcelable {
    @SerializedName("roadblockName")
    var roadblockName: String? = null

    @SerializedName("roadblockCategoryId")
    var roadblockCategoryId: Int? = null

    @SerializedName("closeButton")
    var closeButton: Boolean? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("deeplink")
    var deeplinkModel: DeeplinkModel? = null

    constructor(parcel: Parcel) : this() {
        roadblockName = parcel.readString()
        roadblockCategoryId = parcel.readValue(Int::class.java.classLoader) as? Int
        closeButton = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        imageUrl = parcel.readString()
        // The deeplink travels as its JSON, the form it came in.
        deeplinkModel = parcel.readString()?.let { Gson().fromJson(it, DeeplinkModel::class.java) }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(roadblockName)
        parcel.writeValue(roadblockCategoryId)
        parcel.writeValue(closeButton)
        parcel.writeString(imageUrl)
        parcel.writeString(deeplinkModel?.let { Gson().toJson(it) })
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InAppRoadblockDataModel> {
        override fun createFromParcel(parcel: Parcel): InAppRoadblockDataModel = InAppRoadblockDataModel(parcel)

        override fun newArray(size: Int): Array<InAppRoadblockDataModel?> = arrayOfNulls(size)
    }
}
