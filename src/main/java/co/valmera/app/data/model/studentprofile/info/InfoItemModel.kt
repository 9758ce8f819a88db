package co.valmera.app.data.model.studentprofile.info

import com.google.gson.annotations.SerializedName

/**
 * One field of a profile section: its value (a local file path while a file waits to be uploaded).
 */
class InfoItemModel {
    @SerializedName("value")
    var value: String? = null

    @SerializedName("uploadFile")
    var uploadFile: Boolean = false
}
