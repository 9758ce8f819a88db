package co.valmera.app.data.model.batch.settings

import com.google.gson.annotations.SerializedName

/**
 * A faculty member (owner or co-owner) of a batch.
 */
class BatchOwner {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String = ""

    @SerializedName("imageUrl")
    var imageUrl: String? = null
}
