/*
 * Starts automatic metadata tracking of activities for the Facebook SDK. scheduleInit hands
 * initInBackground to the SDK executor. When tracking is not limited, initInBackground loads
 * metadata rules from the fetched app settings and sets isInitialized. onActivityResumed then
 * starts MetadataViewObserver for an activity once that flag is set and rules exist. Every entry
 * point returns at once if CrashShieldHandler marks this object as crashing, and passes any
 * throwable to it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package fj

import android.app.Activity
import com.facebook.FacebookSdk
import com.facebook.appevents.aam.MetadataRule
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

internal object SdkInitializer {
    /**
     * Used as the log tag when scheduling fails.
     */
    val TAG: String? = this::class.java.canonicalName
    
    /**
     * Written on the executor thread by initInBackground and read in onActivityResumed. It stays
     * false when tracking is limited.
     */
    var isInitialized: Boolean = false
    
    @JvmStatic
    fun scheduleInit() {
        if (CrashShieldHandler.isObjectCrashing(SdkInitializer::class.java)) {
            return
        }
        try {
            try {
                FacebookSdk.getExecutor().execute {
                    initInBackground()
                }
            } catch (e: Exception) {
                // A failure to schedule is only logged. isInitialized then stays false, so no
                // activity is tracked.
                Utility.logd(TAG, e)
                // swallow
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, SdkInitializer::class.java)
        }
    }
    
    @JvmStatic
    fun initInBackground() {
        if (CrashShieldHandler.isObjectCrashing(SdkInitializer::class.java)) {
            return
        }
        try {
            val context = FacebookSdk.getApplicationContext()
            if (!AttributionIdentifiers.isTrackingLimited(context)) {
                loadRules()
                isInitialized = true
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, SdkInitializer::class.java)
        }
    }
    
    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        if (CrashShieldHandler.isObjectCrashing(SdkInitializer::class.java)) {
            return
        }
        try {
            try {
                // Both conditions are needed, because the rules can still be empty after
                // initialization, for example when the settings held none.
                if (isInitialized && !MetadataRule.getRules().isEmpty()) {
                    MetadataViewObserver.startTrackingActivity(activity)
                }
            } catch (e: Exception) {
                // swallow
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, SdkInitializer::class.java)
        }
    }
    
    private fun loadRules() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val appSettings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false)
                ?: return
            val rawJson = appSettings.rawAamRules ?: return
            MetadataRule.updateRules(rawJson)
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(t, this)
        }
    }
}
