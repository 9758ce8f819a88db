package co.valmera.app.data.model.renleRel

import com.google.gson.annotations.SerializedName

/** The response of a live class's information sheet. */
class LiveClassInfoResponseModel {
    @SerializedName("data")
    var liveClassInfoDataModel: LiveClassInfoDataModel? = null
}
