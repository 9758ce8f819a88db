package co.valmera.app.data.model.bundlerecommendation

import co.valmera.app.ui.tutor.couponManagement.couponModels.ErrorModel
import com.google.gson.annotations.SerializedName

/**
 * The courses recommended to buy together with a course, or the errors.
 */
class BaseBundleModel {
    @SerializedName("errors")
    var errors: ArrayList<ErrorModel>? = null

    @SerializedName("data")
    var data: Data? = null
}
