package co.valmera.app.data.model.notifications.landing

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/**
 * The landing pages a notification can open: each its name and the deeplink a tap on the
 * notification opens (as a push carries it); the member names are guessed.
 */
class LandingScreenResponseModel {
    @SerializedName("landingPages")
    var landingPages: ArrayList<LandingPage>? = null

    class LandingPage {
        @SerializedName("name")
        var name: String? = null

        @SerializedName("deeplink")
        var deeplink: DeeplinkModel? = null
    }
}
