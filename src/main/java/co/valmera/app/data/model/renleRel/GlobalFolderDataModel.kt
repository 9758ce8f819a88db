package co.valmera.app.data.model.renleRel

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The folders of one page, as the server sends them.
 */
class GlobalFolderDataModel {
    @SerializedName("folderDetailsResult")
    var folderDetailsResult: ArrayList<JsonObject>? = null
}
