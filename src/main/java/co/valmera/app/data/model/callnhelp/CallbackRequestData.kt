/*
 * Holds the heading text, message icon and subheading text of a callback request reply, filled by
 * Gson.
 */
package co.valmera.app.data.model.callnhelp

import com.google.gson.annotations.SerializedName

class CallbackRequestData {
    @SerializedName("headingText")
    var headingText: String? = null

    @SerializedName("messageIcon")
    var messageIcon: String? = null

    @SerializedName("subHeadingText")
    var subHeadingText: String? = null
}
