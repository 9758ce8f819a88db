/*
 * Wraps a create-session reply's "data" object, which has no fields of its own.
 */
package co.valmera.app.data.model.antmedia.createSessionRM

import com.google.gson.annotations.SerializedName

class CreateOVLiveSessionResponseModel {
    @SerializedName("data")
    val createData: CreateData? = null
}
