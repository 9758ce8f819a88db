package co.valmera.app.data.model.renleRel

import com.google.gson.annotations.SerializedName

/** The response of the live classes' list of a course or batch. */
class LiveClassListingResponseModel {
    @SerializedName("data")
    var data: LiveClassListingResponse? = null
}
