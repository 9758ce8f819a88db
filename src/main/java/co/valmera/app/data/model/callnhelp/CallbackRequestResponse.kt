/*
 * Holds the callback request reply, its payload read from the "data" key.
 */
package co.valmera.app.data.model.callnhelp

import com.google.gson.annotations.SerializedName

class CallbackRequestResponse {
    @SerializedName("data")
    var data: CallbackRequestData? = null
}
