package co.valmera.app.data.model.notices.history

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A file attached to a notice, homework or resource folder: where it is stored (url, public id,
 * format) and, while it is being picked or uploaded, its local path and uri.
 */
class Attachment() : Parcelable {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("fileName")
    var fileName: String? = null

    @SerializedName("format")
    var format: String? = null

    @SerializedName("public_id")
    var public_id: String? = null

    @SerializedName("url")
    var url: String? = null

    /** Who added the file (shown on study-material rows). */
    @SerializedName("createdByName")
    var createdByName: String? = null

    @Transient
    var localPath: String = ""

    @Transient
    var pathUri: Uri? = null

    /** Where the picked file's upload stands: 2 while it is uploading. */
    @Transient
    @get:JvmName("getIsUploaded")
    var isUploaded: Int = 0

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        fileName = parcel.readString()
        format = parcel.readString()
        public_id = parcel.readString()
        url = parcel.readString()
        createdByName = parcel.readString()
        localPath = parcel.readString() ?: ""
        pathUri = parcel.readParcelable(Uri::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(fileName)
        parcel.writeString(format)
        parcel.writeString(public_id)
        parcel.writeString(url)
        parcel.writeString(createdByName)
        parcel.writeString(localPath)
        parcel.writeParcelable(pathUri, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment = Attachment(parcel)

        override fun newArray(size: Int): Array<Attachment?> = arrayOfNulls(size)
    }
}
