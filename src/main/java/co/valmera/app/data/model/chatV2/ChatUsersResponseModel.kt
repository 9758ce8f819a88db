package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/**
 * One page of the users a message can be sent to.
 */
class ChatUsersResponseModel {
    @SerializedName("data")
    var data: Data = Data()

    class Data {
        @SerializedName("users")
        var users: ArrayList<ChatUser> = ArrayList()

        @SerializedName("offset")
        var offset: Int = 0

        @SerializedName("totalCount")
        var totalCount: Int = 0

        @SerializedName("recipientAllowed")
        var recipientAllowed: Int = 0

    }
}
