package co.valmera.app.data.model.freeresources

import co.valmera.app.data.model.base.NameId
import com.google.gson.annotations.SerializedName

/**
 * The tag the server made for a new tag name.
 */
class NewAddedTagModel {
    @SerializedName("data")
    var tag: Tag = Tag()

    class Tag {
        @SerializedName("nameId")
        var nameId: NameId = NameId()
    }
}
