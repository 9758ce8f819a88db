/*
 * Collects a flat map of user, organisation, device and build properties for analytics from two
 * SharedPreferences stores, string resources, CredentialProvider and WebEngageUtils. The single
 * entry point, getBaseUserData, reads everything afresh on each call and keeps no state between
 * calls, so values reflect whatever the stores hold at that moment. The map mixes Int, Boolean and
 * String values, and its HashMap<String, Any> type matches what
 * WebEngageUtils.standardizeProperties accepts.
 */
package co.valmera.app.data.analytics

import android.content.Context
import android.content.SharedPreferences
import app.common.isGuestOrInvalid
import app.common.isNotEmpty
import app.common.isYes
import app.common.isYesString
import co.valmera.app.R
import co.valmera.app.data.analytics.webengage.utils.WebEngageUtils
import co.valmera.app.data.network.env.CredentialProvider

object UserBaseAnalyticsData {

    /**
     * These are the map keys getBaseUserData writes; USER_ID, PREMIUM_STATUS and
     * KEY_IS_USER_ID_EVEN use the same strings as the matching keys in WebEngageUtils.
     */
    private const val PREMIUM_STATUS = "premium_status"
    private const val USER_TYPE = "user_type"
    private const val KEY_ANDROID_VERSION = "android_version"
    private const val USER_NAME = "user_name"
    private const val USER_ID = "cp_user_id"
    private const val KEY_CHROME_VERSION = "chrome_version"
    private const val KEY_WEBVIEW_VERSION = "webview_version"
    private const val KEY_IS_USER_ID_EVEN = "is_user_id_even"
    private const val IS_ACTIVE_SUBSCRIBER = "is_active_subscriber"
    private const val ORG_ID = "org_id"
    private const val ORG_NAME = "org_name"
    private const val APP_VERSION = "app_version"
    private const val ORG_CODE = "org_code"
    private const val IS_APK = "is_apk"
    private const val ANDROID = "android"
    private const val SCREEN_DENSITY = "screen_density"

    private const val CP_SDK_SOURCE = "cp_sdk_source"

    /**
     * Builds a fresh map on every call from the "valmera_pref" store; keys without a stored
     * value fall back to -1, 0 or an empty name.
     */
    fun getBaseUserData(ctx: Context): HashMap<String, Any> {
        val sharedPreferences: SharedPreferences =
            ctx.getSharedPreferences("valmera_pref", Context.MODE_PRIVATE)

        val userProperties: HashMap<String, Any> = hashMapOf()


        // toInt throws NumberFormatException if orgId is not numeric, and nothing here catches it.
        userProperties[ORG_ID] = CredentialProvider.orgId.toInt()
        userProperties[ORG_CODE] = CredentialProvider.orgCode
        userProperties[ORG_NAME] = ctx.resources.getString(R.string.app_name)
            userProperties[USER_TYPE] = sharedPreferences.getInt("PREF_KEY_CURRENT_USER_TYPE", -1)
            userProperties[PREMIUM_STATUS] = sharedPreferences.getInt("PREF_KEY_CURRENT_TUTOR_PREMIUM_STATUS", 0).isYes()

        userProperties[USER_NAME] =
            sharedPreferences.getString("PREF_KEY_CURRENT_USER_NAME", null) ?: ""
        // When isGuestOrInvalid holds for the stored type (a missing type reads as -1), cp_user_id
        // is left out of the map entirely.
        if (!sharedPreferences.getInt("PREF_KEY_CURRENT_USER_TYPE", -1).isGuestOrInvalid) {
            userProperties[USER_ID] = sharedPreferences.getInt("PREF_KEY_CURRENT_USER_ID", -1)
        }
        // This is computed even when the id is absent: a missing id reads as -1, and -1 % 2 is -1
        // in Kotlin, so the flag is false, while id 42 gives true.
        userProperties[KEY_IS_USER_ID_EVEN] = sharedPreferences.getInt("PREF_KEY_CURRENT_USER_ID", -1) % 2 == 0
        userProperties[IS_ACTIVE_SUBSCRIBER] = sharedPreferences.getInt("PREF_KEY_IS_ACTIVE_SUBSCRIBER", -1).isYes()
        userProperties[CP_SDK_SOURCE] = ANDROID
        userProperties[KEY_ANDROID_VERSION] = WebEngageUtils.getAndroidVersion()
        userProperties[KEY_WEBVIEW_VERSION] = WebEngageUtils.getWebViewVersion(ctx)
        userProperties[KEY_CHROME_VERSION] = WebEngageUtils.getChromeVersion(ctx)
        // This comes from the same build resource string that gates screen density below.
        userProperties[IS_APK] = ctx.resources.getString(R.string.is_apk).isYesString()
        userProperties[APP_VERSION] = CredentialProvider.versionName

        // Screen density is only added for APK builds, and only when the "valmera_pref_app"
        // store already holds a non-empty value, so the "Universal" fallbacks apply only if that
        // value vanishes between the two reads.
        with(ctx.resources.getString(R.string.is_apk)) {
            if (this.isYesString()) {
                val sharedPrefApp =
                    ctx.getSharedPreferences(
                        "valmera_pref_app",
                        Context.MODE_PRIVATE
                    )
                if (sharedPrefApp.getString("PREF_KEY_SCREEN_DENSITY", null).isNotEmpty()) {
                    userProperties[SCREEN_DENSITY] = sharedPrefApp.getString(
                        "PREF_KEY_SCREEN_DENSITY",
                        "Universal"
                    ) ?: "Universal"
                }
            }
        }

        // Returns a new mutable map, so callers may add to it without affecting later calls.
        return userProperties

    }

}
