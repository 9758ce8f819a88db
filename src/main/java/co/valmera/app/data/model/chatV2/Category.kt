package co.valmera.app.data.model.chatV2

import com.google.gson.annotations.SerializedName

/**
 * A category of the organisation, as offered in the chat options.
 */
class Category {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("hasSubCategory")
    var hasSubCategory: Int? = null
}
