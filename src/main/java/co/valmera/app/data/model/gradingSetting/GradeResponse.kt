package co.valmera.app.data.model.gradingSetting

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The organisation's custom grades, each as the server sends it (the grading screen edits and
 * sends them back whole).
 */
class GradeResponse : BaseResponseModel() {
    @SerializedName("data")
    var grades: ArrayList<JsonObject>? = null
}
