/*
 * Runs a device integrity check using the safety net response stored on the application object,
 * but only when the cached organization settings enable it. Also reports video watch activity to
 * the server on a background coroutine, and tells whether screen casting is restricted. Both
 * network actions go through `dataManager`.
 */
package app.safetynet

import androidx.lifecycle.ViewModel
import app.common.isTrue
import app.common.isYes
import schedulers.SchedulerProvider
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.SafetyNetHelper
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import javax.inject.Inject

class SafetyNetViewModel @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    baseView: BaseView
) : ViewModel(), BaseView4 by baseView {

    fun checkSafetyNet() {
        val safetyNetResponse = ValmeraApplication.getInstance().safetyNetResponse
        // Does nothing when no response has been stored on the application.
        safetyNetResponse?.let {
            val orgSettings = dataManager.cachedOrgSettings
            val shouldVerify = orgSettings?.data?.safetyNetRetryEnabled
            // The check runs only when the cached organization settings mark retry as enabled.
            if (shouldVerify.isTrue()) {
                // Missing response values are passed to the helper as empty strings.
                val apiKey = it.apiKey ?: ""
                val nonce = it.nonce ?: ""
                val isPlayIntegrity = it.isPlayIntegrityOn
                val projectNumber = it.projectId ?: ""
                SafetyNetHelper.checkDeviceIntegrity(dataManager, apiKey, nonce, isPlayIntegrity, projectNumber)

            }
        }
    }

    fun updateYoutubeSubscriberActivity(
        startTime: Long,
        videoId: String,
        source: String,
        sourceId: String
    ) {
        // A `startTime` of zero or less is not reported.
        if (startTime > 0) {
            // Reported in the background; failures are only logged
            GlobalScope.launch(Dispatchers.IO) {
                // `GlobalScope` is not tied to this view model, so the report keeps running after
                // the view model is cleared.
                try {
                    dataManager.updateYoutubeSubscriberActivityNew(
                        dataManager.accessToken,
                        createActivityJson(startTime, videoId, source, sourceId)
                    )
                } catch (e: java.lang.Exception) {
                    ErrorLogger.logException(e)
                }
            }
        }
    }
    private fun createActivityJson(
        timeSpent: Long,
        videoId: String,
        source: String,
        sourceId: String
    ): JSONObject {
        val data = JSONObject()
        data.put("source", source)
        data.put("sourceId", sourceId)
        data.put("videoId", videoId)
        // Receives the caller's `startTime` as `timeSpent` and sends it as text, so 4500 becomes
        // "4500".
        data.put("duration", timeSpent.toString())
        return data
    }
    /**
     * Reads the stored screen cast setting and applies `isYes` to it.
     */
    fun isScreenCastRestricted() = dataManager.restrictScreenCast.isYes()
}
