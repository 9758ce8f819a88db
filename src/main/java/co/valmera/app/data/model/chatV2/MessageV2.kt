package co.valmera.app.data.model.chatV2

import android.os.Parcel
import android.os.Parcelable
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * One chat message. Type 2 carries an attachment: while it uploads, messageAttachmentLocalPath
 * holds the file on the device and messageAttachmentUrl is empty. Parcelable so the send service
 * can hand it around in bundles.
 */
class MessageV2() : Parcelable {
    @SerializedName("_conversationId")
    var conversationId: String? = null

    /** Made on the device so the server's acknowledgement can be matched to the local message. */
    @SerializedName("mik")
    var messageIdentifierKey: String? = null

    @SerializedName("messageType")
    var messageType: Int = 0

    @SerializedName("messageText")
    var messageText: String? = null

    @SerializedName("messageAttachmentUrl")
    var messageAttachmentUrl: String? = null

    @SerializedName("messageAttachmentType")
    var messageAttachmentType: String? = null

    var messageAttachmentLocalPath: String? = null

    @SerializedName("messageStatus")
    var messageStatus: Int = MessageStatus.SENT.status

    @SerializedName("parentMessageDetails")
    var parentMessageDetails: ParentMessageDetails? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    /** The server's id; a message not yet acknowledged holds its identifier key. */
    @SerializedName("_messageId")
    var messageId: String? = null

    @SerializedName("messageTime")
    var messageTime: String? = null

    /** The sender. */
    @SerializedName("userId")
    var userId: Int = 0

    @SerializedName("userName")
    var userName: String? = null

    @SerializedName("userImageUrl")
    var userImageUrl: String? = null

    /** 1 once the message was deleted (AppConstants.YesNo). */
    @SerializedName("isDeleted")
    var isDeleted: Int = 0

    /** The screen a tap on the message opens, if any. */
    @SerializedName("deeplink")
    var deeplink: DeeplinkModel? = null

    constructor(parcel: Parcel) : this() {
        conversationId = parcel.readString()
        messageIdentifierKey = parcel.readString()
        messageType = parcel.readInt()
        messageText = parcel.readString()
        messageAttachmentUrl = parcel.readString()
        messageAttachmentType = parcel.readString()
        messageAttachmentLocalPath = parcel.readString()
        messageStatus = parcel.readInt()
        parentMessageDetails = parcel.readParcelable(ParentMessageDetails::class.java.classLoader)
        imageUrl = parcel.readString()
        title = parcel.readString()
        description = parcel.readString()
        messageId = parcel.readString()
        messageTime = parcel.readString()
        userId = parcel.readInt()
        userName = parcel.readString()
        userImageUrl = parcel.readString()
        isDeleted = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conversationId)
        parcel.writeString(messageIdentifierKey)
        parcel.writeInt(messageType)
        parcel.writeString(messageText)
        parcel.writeString(messageAttachmentUrl)
        parcel.writeString(messageAttachmentType)
        parcel.writeString(messageAttachmentLocalPath)
        parcel.writeInt(messageStatus)
        parcel.writeParcelable(parentMessageDetails, flags)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(messageId)
        parcel.writeString(messageTime)
        parcel.writeInt(userId)
        parcel.writeString(userName)
        parcel.writeString(userImageUrl)
        parcel.writeInt(isDeleted)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MessageV2> {
        override fun createFromParcel(parcel: Parcel): MessageV2 = MessageV2(parcel)

        override fun newArray(size: Int): Array<MessageV2?> = arrayOfNulls(size)
    }
}
