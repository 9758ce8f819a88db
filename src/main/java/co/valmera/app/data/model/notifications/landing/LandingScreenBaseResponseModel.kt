package co.valmera.app.data.model.notifications.landing

import com.google.gson.annotations.SerializedName

/**
 * Answer of the landing screens call.
 */
class LandingScreenBaseResponseModel {
    @SerializedName("data")
    var data: LandingScreenResponseModel? = null
}
