/*
 * Sends named app events through AppEventsLogger, adding user and org parameters via the
 * FbEventLogHelper taken from the application. fireFbAnalyticEvent checks
 * ValmeraApplication.fbEventsEnabled, gets a logger and the common parameters from the helper,
 * then logs. The event names are compile-time constants, so reading them inlines the string and
 * does not run the init block.
 */
package co.valmera.app.data.analytics.fbpixel

import android.content.Context
import android.os.Bundle
import android.util.Log
import co.valmera.app.ValmeraApplication

object FacebookAnalyticsEvents {
    private const val TAG = "FacebookAnalyticsEvents"
    private var fbEventLogHelper: FbEventLogHelper

    /**
     * Runs on first use of this object and casts the application context, so ValmeraApplication
     * must already be set up by then.
     */
    init {
        val application =
            ValmeraApplication.getInstance().applicationContext as ValmeraApplication
        fbEventLogHelper = application.fbEventLogHelper
    }

    const val NEW_STUDENT_REGISTERED = "new_user_registered"
    const val COURSE_FREE_VIDEOS_VIEWED = "viewed_course_free_video"
    const val COURSE_CONTENT_VIEWED = "viewed_course_content"
    const val COURSE_VIEWED_REPEATEDLY = "viewed_course_repeatedly"
    const val LIKED_COURSE = "liked_course"
    const val BUY_NOW_CLICKED = "fb_mobile_initiated_checkout"
    const val COURSE_PURCHASED = "course_purchased"
    const val COURSE_VIEWED = "viewed_one_course"
    const val VISITED_STORE = "visited_store"

    fun fireFbAnalyticEvent(context: Context, eventName: String, bundle: Bundle?) {
        try {
            if (ValmeraApplication.fbEventsEnabled) {
                val logger = fbEventLogHelper.getAppEventLogger(context)
                val emptyBundle = Bundle()
                val commonParams: Bundle

                // The helper writes userId, userType and orgId into the given bundle itself, so a
                // caller's bundle comes back changed; a null bundle is swapped for a fresh empty
                // one.
                if (bundle !== null) {
                    commonParams = fbEventLogHelper.getCommonParams(context, bundle)
                    logger.logEvent(eventName, commonParams)
                } else {
                    commonParams = fbEventLogHelper.getCommonParams(context, emptyBundle)
                    logger.logEvent(eventName, commonParams)
                }
                Log.v("FacebookAnalyticEvent", "Logged $eventName --> $commonParams")
            }
        }
        catch (e:Exception){
            // Any failure, including one from the logger, is only logged at debug level and the
            // event is dropped.
            Log.d(TAG, e.message.toString())
        }
    }
}
