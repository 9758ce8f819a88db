package co.valmera.app.data.model.notices.history

import com.google.gson.annotations.SerializedName

/**
 * A file attached to a notice, message or profile field: its URL once uploaded and its name.
 */
class Attachment {
    @SerializedName("url")
    var url: String? = null

    @SerializedName("fileName")
    var fileName: String? = null
}
