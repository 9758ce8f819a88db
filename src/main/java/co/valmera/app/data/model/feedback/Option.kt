package co.valmera.app.data.model.feedback

import com.google.gson.annotations.SerializedName

/**
 * One answer option of a feedback question.
 */
class Option {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("isSelected")
    var isSelected: Boolean = false
}
