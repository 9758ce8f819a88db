package co.valmera.app.data.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A message being composed: its type, text and attachment URL. Parcelable so a failed send can
 * keep it in the retry bundle.
 */
class Message() : Parcelable {
    @SerializedName("type")
    var messageType: Int = 0

    @SerializedName("message")
    var message: String? = null

    @SerializedName("attachmentUrl")
    var attachmentUrl: String? = null

    constructor(parcel: Parcel) : this() {
        messageType = parcel.readInt()
        message = parcel.readString()
        attachmentUrl = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(messageType)
        parcel.writeString(message)
        parcel.writeString(attachmentUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message = Message(parcel)

        override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
    }
}
