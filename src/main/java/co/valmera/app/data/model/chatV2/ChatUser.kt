package co.valmera.app.data.model.chatV2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A user who can take part in a chat. Parcelable so a failed broadcast can keep its recipients in
 * the retry bundle.
 */
class ChatUser() : Parcelable {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("userId")
    var userId: Int? = null

    @SerializedName("name")
    var name: String? = null

    /** In a group: 0 when the participant's replies are turned off. */
    @SerializedName("canReply")
    var canReply: Int? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as Int?
        userId = parcel.readValue(Int::class.java.classLoader) as Int?
        name = parcel.readString()
        canReply = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(userId)
        parcel.writeString(name)
        parcel.writeValue(canReply)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChatUser> {
        override fun createFromParcel(parcel: Parcel): ChatUser = ChatUser(parcel)

        override fun newArray(size: Int): Array<ChatUser?> = arrayOfNulls(size)
    }
}
