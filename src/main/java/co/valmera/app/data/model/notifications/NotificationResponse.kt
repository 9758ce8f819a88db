/*
 * Maps the "notifications" key to a list of NotificationItem, each with an id, title, message and
 * read flag.
 */
package co.valmera.app.data.model.notifications

import com.google.gson.annotations.SerializedName

/**
 * One page of the notifications inbox.
 */
class NotificationResponse {
    @SerializedName("notifications")
    var notificationResponseList: ArrayList<NotificationItem>? = null

    class NotificationItem {
        @SerializedName("id")
        var id: String? = null

        @SerializedName("title")
        var title: String? = null

        @SerializedName("message")
        var message: String? = null

        /**
         * Boxed, so a missing key leaves null rather than false.
         */
        @SerializedName("isRead")
        var isRead: Boolean? = null
    }
}
