package co.valmera.app.data.model.tabs

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The "call us / write to us" sheet of the feed: its title, subtitle and background, and the two
 * actions it offers. It travels to the sheet as JSON inside its parcel.
 */
class CallHelpModel() : Parcelable {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("subtitle")
    var subtitle: String? = null

    @SerializedName("bgImage")
    var bgImage: String? = null

    @SerializedName("cta1")
    var cta1: CallHelpCta? = null

    @SerializedName("cta2")
    var cta2: CallHelpCta? = null

    /** One action: its text, icon and background, and the screen it opens. */
    class CallHelpCta {
        @SerializedName("text")
        var text: String? = null

        @SerializedName("icon")
        var icon: String? = null

        @SerializedName("bgImage")
        var bgImage: String? = null

        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CallHelpModel> {
        override fun createFromParcel(parcel: Parcel): CallHelpModel =
            Gson().fromJson(parcel.readString(), CallHelpModel::class.java)

        override fun newArray(size: Int): Array<CallHelpModel?> = arrayOfNulls(size)
    }
}
