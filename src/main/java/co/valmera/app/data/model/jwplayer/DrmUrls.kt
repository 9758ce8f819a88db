package co.valmera.app.data.model.jwplayer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The DRM urls of a protected video: its manifest and the licence server to ask for its keys. */
class DrmUrls : Serializable {
    @SerializedName("manifestUrl")
    var manifestUrl: String? = null

    @SerializedName("licenseUrl")
    var licenseUrl: String? = null
}
