package co.valmera.app.data.model.renleRel

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * The live-stream recharge plans, as the server sends them.
 */
class LiveStreamResponseModel {
    @SerializedName("data")
    private var data: JsonObject? = null

    fun getData(): JsonObject? = data
}
