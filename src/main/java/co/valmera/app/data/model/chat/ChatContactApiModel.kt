package co.valmera.app.data.model.chat

import com.google.gson.annotations.SerializedName

/**
 * The people the user can chat with.
 */
class ChatContactApiModel {
    @SerializedName("data")
    var contacts: ArrayList<ChatContact>? = null

    class ChatContact {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("name")
        var name: String? = null

        /** The batches the contact shares with the user, as one line. */
        @SerializedName("batches")
        var batches: String? = null
    }
}
