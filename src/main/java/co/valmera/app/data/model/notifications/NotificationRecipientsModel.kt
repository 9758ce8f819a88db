package co.valmera.app.data.model.notifications

import com.google.gson.annotations.SerializedName

/**
 * Answer of the notification recipients call: the batches a notification of one type can go to
 * (the recipients screen lists batches; the member names are guessed).
 */
class NotificationRecipientsModel {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("batches")
        var batches: ArrayList<Recipient>? = null
    }

    class Recipient {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("name")
        var name: String? = null
    }
}
