package co.valmera.app.data.model.renleRel

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The active surveys, as the server sends them.
 */
class LiveClassSurveyData {
    @SerializedName("surveys")
    var surveyDataList: ArrayList<JsonObject>? = null
}
