package co.valmera.app.data.model.drawer

import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import com.google.gson.annotations.SerializedName

/** One option of the home screens' drawer: its name and the screen it opens. */
class DrawerOptionsModel {
    @SerializedName("displayName")
    var displayName: String? = null

    @SerializedName("deeplink")
    var deeplinkModel: DeeplinkModel? = null
}
