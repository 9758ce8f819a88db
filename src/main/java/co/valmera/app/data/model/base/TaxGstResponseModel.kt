package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/**
 * The GST rates a tutor can pick for a course's price, as the server lists them.
 */
class TaxGstResponseModel {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("gstOptionValue")
        var gstOptionValue: ArrayList<Float>? = null
    }
}
