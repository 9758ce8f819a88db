package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/**
 * A named choice with its id (a filter option, a class, a tag).
 */
class NameId(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("id")
    var id: Int = 0
)
