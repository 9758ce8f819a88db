package fj

import android.app.Activity
import graph.batch.SdkContext
import uj.Logger
import uj.ManifestChecker
import uj.SettingsFetcher
import zj.CrashHandler

/**
 * Every entry point checks CrashHandler first. Once this object is flagged, all of them become
 * no-ops.
 */
internal object SdkInitializer {
    val TAG: String? = this::class.java.canonicalName
    
    var isInitialized: Boolean = false
    
    @JvmStatic
    fun scheduleInit() {
        if (CrashHandler.isObjectCrashing(SdkInitializer::class.java)) {
            return
        }
        try {
            try {
                // Initialization runs on the SDK executor, not on the calling thread.
                SdkContext.executor().execute {
                    initInBackground()
                }
            } catch (e: Exception) {
                Logger.logException(TAG, e)
                // swallow
            }
        } catch (t: Throwable) {
            CrashHandler.handleThrowable(t, SdkInitializer::class.java)
        }
    }
    
    @JvmStatic
    fun initInBackground() {
        if (CrashHandler.isObjectCrashing(SdkInitializer::class.java)) {
            return
        }
        try {
            val context = SdkContext.applicationContext()
            // Rules load only when the manifest check reports auto-init disabled. Otherwise
            // isInitialized stays false.
            if (!ManifestChecker.isAutoInitEnabled(context)) {
                loadRules()
                // This is set even when loadRules found no settings or rules.
                isInitialized = true
            }
        } catch (t: Throwable) {
            CrashHandler.handleThrowable(t, SdkInitializer::class.java)
        }
    }
    
    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        if (CrashHandler.isObjectCrashing(SdkInitializer::class.java)) {
            return
        }
        try {
            try {
                // Features are enabled on resume only after init and only with at least one rule.
                if (isInitialized && !FeatureRule.getRules().isEmpty()) {
                    FilePickerHelper.enableFeatures(activity)
                }
            } catch (e: Exception) {
                // swallow
            }
        } catch (t: Throwable) {
            CrashHandler.handleThrowable(t, SdkInitializer::class.java)
        }
    }
    
    private fun loadRules() {
        if (CrashHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val appSettings = SettingsFetcher.fetchSettings(SdkContext.applicationId(), false)
                ?: return
            val rawJson = appSettings.rawRules() ?: return
            FeatureRule.updateRules(rawJson)
        } catch (t: Throwable) {
            CrashHandler.handleThrowable(t, this)
        }
    }
}
