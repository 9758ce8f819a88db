/*
 * Holds the quoted parent of a reply as Gson reads it from a message's "parentMessageDetails", and
 * travels inside MessageV2 when that message is parcelled. MessageV2's writeToParcel hands it to
 * writeParcelable, which calls writeToParcel here. Its readParcelable later finds CREATOR and
 * rebuilds the object through the Parcel constructor.
 */
package co.valmera.app.data.model.chatV2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The message a reply quotes.
 */
class ParentMessageDetails() : Parcelable {
    @SerializedName("_messageId")
    var _messageId: String? = null

    @SerializedName("messageText")
    var messageText: String? = null

    @SerializedName("senderUserId")
    var senderUserId: Int? = null

    @SerializedName("senderUserName")
    var senderUserName: String? = null

    @SerializedName("messageAttachmentUrl")
    var messageAttachmentUrl: String? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a Parcel has no keys, so
     * reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        _messageId = parcel.readString()
        messageText = parcel.readString()
        // readValue restores the boxed Int, so a null sender id comes back null rather than 0.
        senderUserId = parcel.readValue(Int::class.java.classLoader) as Int?
        senderUserName = parcel.readString()
        messageAttachmentUrl = parcel.readString()
        imageUrl = parcel.readString()
        title = parcel.readString()
        description = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_messageId)
        parcel.writeString(messageText)
        parcel.writeValue(senderUserId)
        parcel.writeString(senderUserName)
        parcel.writeString(messageAttachmentUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ParentMessageDetails> {
        override fun createFromParcel(parcel: Parcel): ParentMessageDetails = ParentMessageDetails(parcel)

        override fun newArray(size: Int): Array<ParentMessageDetails?> = arrayOfNulls(size)
    }
}
