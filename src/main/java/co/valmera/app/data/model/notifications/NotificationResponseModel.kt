package co.valmera.app.data.model.notifications

import com.google.gson.annotations.SerializedName

/**
 * Answer of the notifications inbox call.
 */
class NotificationResponseModel {
    @SerializedName("data")
    var notificationResponse: NotificationResponse? = null
}
