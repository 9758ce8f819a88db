package co.valmera.app.data.model.jwplayer

import com.google.gson.annotations.SerializedName

/**
 * The answer of the signed-url endpoints (`cams/uploader/video/jw-signed-url` and the live-class
 * and batch-video ones): the signed playback url, or the DRM manifest and licence urls for a
 * protected video, or an error text when the video can't be played.
 */
class JWSignatureData {
    @SerializedName("url")
    var url: String? = null

    @SerializedName("drmUrls")
    var drmUrls: DrmUrls? = null

    @SerializedName("error")
    var error: String? = null
}
