/*
 * Callbacks for a DRM playback screen: the device IP lookup result with its config and map, the
 * DRM URLs, a signed URL, or an error text.
 */
package app.media.track;

import co.valmera.app.data.model.jwplayer.DrmUrls;
import co.valmera.app.ui.base.BaseView2;

import com.google.gson.JsonObject;

import java.util.HashMap;

public interface DrmView extends BaseView2 {
    void onDeviceIpAddressFetched(JsonObject config, HashMap map);

    void onDrmUrlsFetched(DrmUrls drmUrls);

    void onSignedUrlFetched(String url);

    void showError(String str);
}
