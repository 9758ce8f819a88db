/*
 * Builds an analytics event for a notification click and sends it through
 * dataManager.trackNotification, only logging the response or error. It also answers role
 * questions by comparing the stored current user type with the UserType2 constants.
 */
package app.notification

import co.valmera.app.data.DataManager
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.AppLogger
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.json.JSONObject
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class NotificationTrackingPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
)
    : BasePresenter<NotificationTrackingView>(dataManager,
    schedulerProvider, compositeDisposable), NotificationLandingView {

    /**
     * Parses the notification JSON, then adds user, organization and timestamp fields to its
     * eventMetadata. The result is wrapped in an event carrying index, type, source and the
     * enriched payload.
     */
    override fun trackNotificationClick(jsonString: String) {
        val eventName: JsonObject = JsonObject()
        try {
            val jsonObject = JSONObject(jsonString)
            val metaString = jsonObject.optString("eventMetadata")
            // optString returns an empty string when the key is missing, so absent metadata
            // becomes an empty object rather than a parse error.
            val metaJson = if (metaString.isEmpty()) {
                JSONObject()
            } else {
                JSONObject(metaString)
            }
            // The source is read before the enrichment fields are added and defaults to "unknown".
            val orgCode = metaJson.optString("source", "unknown")
            metaJson.put("userId", getCurrentUser().id)
            metaJson.put("orgId", getOrganizationData()?.orgId)
            metaJson.put("orgCode", getOrganizationData()?.orgCode)
            metaJson.put("userType", getCurrentUser().type)
            metaJson.put("timestamp", System.currentTimeMillis().toString())


            eventName.addProperty("index", "notifications")
            eventName.addProperty("type", "clicked")
            eventName.addProperty("source", orgCode)
            // Converts the org.json object into a Gson tree by serializing it to text and parsing
            // it back.
            eventName.add("payload", JsonParser.parseString(metaJson.toString()))
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.logError("eventMetaData Error: ", e.message)
        }

        // The request is sent regardless of the outcome above, and its result is only logged,
        // never passed to the view.
        compositeDisposable.add(dataManager.trackNotification(dataManager.accessToken, eventName)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui()).subscribe(
                {
                    AppLogger.logInfo("Tracking Response: ", it.toString())
                },
                {
                    AppLogger.logError("Tracking Error: ", it.message)
                }
            ))
    }

    override fun isTutor(): Boolean {
        return dataManager.currentUserType == AppConstants.UserType2.TUTOR.value
    }

    override fun isParent(): Boolean {
        return dataManager.currentUserType == AppConstants.UserType2.PARENT.value
    }

    override fun isStudent(): Boolean {
        return dataManager.currentUserType == AppConstants.UserType2.STUDENT.value
    }

}
