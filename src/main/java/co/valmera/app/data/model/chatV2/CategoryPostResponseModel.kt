package co.valmera.app.data.model.chatV2

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * Answer of saving the chosen categories: where to go next.
 */
class CategoryPostResponseModel {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    var categoryResponse: CategoryPostResponse? = null

    class CategoryPostResponse {
        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null

    }
}
