/*
 * Gson fills data into tagsList and its list key into list. tagsList starts as an empty TagsList,
 * but list stays null when the key is absent.
 */
package co.valmera.app.data.model.freeresources

import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.SerializedName

/**
 * The tags an organisation's resources can carry.
 */
class TagsListModel {
    @SerializedName("data")
    var tagsList: TagsList = TagsList()

    class TagsList {
        @SerializedName("list")
        var list: ArrayList<NameId>? = null
    }
}
