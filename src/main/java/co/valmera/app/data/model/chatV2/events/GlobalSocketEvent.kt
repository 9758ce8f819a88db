package co.valmera.app.data.model.chatV2.events

import com.google.gson.annotations.SerializedName

/**
 * An event for the whole app, not one conversation.
 */
class GlobalSocketEvent : BaseSocketEvent {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("context")
    var context: String? = null
}
