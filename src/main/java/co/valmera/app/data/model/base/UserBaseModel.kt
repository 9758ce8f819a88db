package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user as the server describes it.
 */
open class UserBaseModel {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("imageUrl")
    var imageUrl: String? = null
}
