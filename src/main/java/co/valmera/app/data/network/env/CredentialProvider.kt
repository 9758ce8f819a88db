/*
 * Supplies server URLs and app identifiers to network code, choosing on each read between the
 * active Environment and built-in fallbacks. Every getter except appId calls envChangeAllowed on
 * each access, so values switch as soon as the saved config file appears or is deleted. URL
 * getters read the selected entry, currentConfig, while org and version values come from the whole
 * completeConfig. init must run first, which Environment's constructor does, and with a saved file
 * present Environment.init must also have loaded its configs, or the lateinit reads throw.
 */
package co.valmera.app.data.network.env

import android.annotation.SuppressLint
import co.valmera.app.ValmeraApplication
import co.valmera.app.R
import co.valmera.app.data.network.env.Environment.Companion.envChangeAllowed
import codec.Base64Utils

/**
 * Helper class for the new environment functionalities
 */
@SuppressLint("StaticFieldLeak")
@Suppress("unused")
object CredentialProvider {

    /**
     * Set only by init and read on every property access, so a read before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var application: ValmeraApplication
    private lateinit var environment: Environment

    val baseUrl: String
        get() = if (envChangeAllowed(application)) {
            environment.currentConfig.BASE_URL
        } else {
            "https://api.app-backend.example/"
        }

    val roadBlockUrl: String
        get() = if (envChangeAllowed(application)) {
            environment.currentConfig.ROADBLOCK_URL
        } else {
            "https://roadblock.app-backend.example/"
        }

    val camsUrl: String
        get() = if (envChangeAllowed(application)) {
            environment.currentConfig.CAMS_URL
        } else {
            "https://api.app-backend.example/"
        }

    /**
     * Org values fall back to string resources rather than literals, matching what
     * getDefaultConfig writes into the bundled config.
     */
    val orgCode: String
        get() = if (envChangeAllowed(application)) {
            environment.completeConfig.orgCode
        } else {
            application.getString(R.string.valmera_org_code)
        }

    val orgId: String
        get() = if (envChangeAllowed(application)) {
            environment.completeConfig.orgId
        } else {
            application.getString(R.string.valmera_org_id)
        }

    val apiVersion: String
        get() = if (envChangeAllowed(application)) {
            environment.completeConfig.apiVersion
        } else {
            "56"
        }

    val versionName: String
        get() = if (envChangeAllowed(application)) {
            environment.completeConfig.versionName
        } else {
            "1.12.1.1"
        }

    /**
     * Ignores the environment switch: the value is always read from the string resource and
     * Base64-decoded, yielding an empty string when decoding returns null.
     */
    val appId: String
        get() {
            val encoded = application.getString(R.string.valmera_app_id)
            // Convert base64 to key
            return Base64Utils.base64Decode(encoded) ?: ""
        }

    val chatUrl: String
        get() = if (envChangeAllowed(application)) {
            environment.currentConfig.CHAT_URL
        } else {
            "https://chatapi.app-backend.example/"
        }

    val chatSocketUrl: String
        get() = if (envChangeAllowed(application)) {
            environment.currentConfig.CHAT_SOCKET_URL
        } else {
            "https://chatsocket.app-backend.example"
        }

    val amsChatSocketUrl: String
        get() = if (envChangeAllowed(application)) {
            environment.currentConfig.AMS_CHAT_SOCKET_URL
        } else {
            "https://livesocket.live-backend.example"
        }

    val cmsUrl: String
        get() = if (envChangeAllowed(application)) {
            environment.currentConfig.CMS_URL
        } else {
            "https://cms-gcp.app-backend.example/"
        }

    val diyUrl: String
        get() = if (envChangeAllowed(application)) {
            environment.currentConfig.DIY_URL
        } else {
            "https://diy-api.app-backend.example/v1/diy/"
        }

    val newTrackerUrl: String
        get() = if (envChangeAllowed(application)) {
            environment.currentConfig.NEW_TRACKER_URL
        } else {
            "https://event-api.app-backend.example/"
        }

    /**
     * Called from Environment's constructor; a later call replaces both references, so the most
     * recently constructed Environment wins.
     */
    fun init(application: ValmeraApplication, environment: Environment) {
        this.application = application
        this.environment = environment
    }
}
