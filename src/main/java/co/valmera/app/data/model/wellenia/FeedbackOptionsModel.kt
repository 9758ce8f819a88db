package co.valmera.app.data.model.wellenia

import com.google.gson.annotations.SerializedName

/** One option of a feedback card; isSelected while the user has it picked. */
class FeedbackOptionsModel {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("text")
    var text: String? = null

    @SerializedName("color")
    var color: String? = null

    @SerializedName("isSelected")
    var isSelected: Boolean = false
}
