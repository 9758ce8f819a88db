package co.valmera.app.data.model.wellenia.Fixed

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.data.model.wellenia.EmblemModel
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The fixed (subscription end) card: heading, sub heading, image and an emblem that leads on. It
 * travels to the feed screen as JSON inside its parcel.
 */
class FixedModel : Parcelable {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("heading")
    var heading: String? = null

    @SerializedName("subHeading")
    var subHeading: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("bgColor")
    var bgColor: String? = null

    @SerializedName("emblem")
    var emblem: EmblemModel? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FixedModel> {
        override fun createFromParcel(parcel: Parcel): FixedModel =
            Gson().fromJson(parcel.readString(), FixedModel::class.java)

        override fun newArray(size: Int): Array<FixedModel?> = arrayOfNulls(size)
    }
}
