/*
 * Supplies a new AppEventsLogger on every call and stamps the stored user id, user type and org id
 * onto event bundles.
 */
package co.valmera.app.data.analytics.fbpixel

import android.content.Context
import android.os.Bundle
import co.valmera.app.data.network.env.CredentialProvider
import com.facebook.appevents.AppEventsLogger as EventLogger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton()
class FbEventLogHelper @Inject constructor(){

    fun getAppEventLogger(context: Context): EventLogger = EventLogger.Companion.newLogger(context)

    fun getCommonParams(context: Context, params: Bundle): Bundle {
            val sharedPrefs = context.getSharedPreferences("valmera_pref", Context.MODE_PRIVATE)
            // Overwrites these keys in the caller's bundle and returns that same bundle; missing
            // prefs give -1.
            params.putInt("userId", sharedPrefs.getInt("PREF_KEY_CURRENT_USER_ID", -1))
            params.putInt("userType", sharedPrefs.getInt("PREF_KEY_CURRENT_USER_TYPE", -1))
            params.putString("orgId", CredentialProvider.orgId)
            return params
    }

}
