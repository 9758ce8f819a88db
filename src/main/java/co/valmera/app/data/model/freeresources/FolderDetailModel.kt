/*
 * Gson maps data to folderDetail and, inside it, id, name and the attachments list. Each level is
 * nullable and stays null when its key is missing.
 */
package co.valmera.app.data.model.freeresources

import co.valmera.app.data.model.notices.history.Attachment
import com.google.gson.annotations.SerializedName

/**
 * A free-resource folder with its attachments.
 */
class FolderDetailModel {
    @SerializedName("data")
    var folderDetail: FolderDetail? = null

    class FolderDetail {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("attachments")
        var attachments: ArrayList<Attachment>? = null
    }
}
