package co.valmera.app.data.model.studentprofile.info

import co.valmera.app.data.model.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The profile info tab's sections, each with its fields.
 */
class InfoResponseModel : BaseResponseModel() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("responseData")
        var responseData: ArrayList<InfoAdapterModel>? = null
    }
}
