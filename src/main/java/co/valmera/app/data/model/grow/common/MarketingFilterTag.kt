/*
 * A poster filter tag with its id, its name and isSelected, which defaults to false when the
 * answer omits it.
 */
package co.valmera.app.data.model.grow.common

import com.google.gson.annotations.SerializedName

class MarketingFilterTag {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("isSelected")
    var isSelected: Boolean = false
}
