/*
 * Sends a subscriber's activity on a course content item to the server and keeps local content
 * progress in step through DataManager. updateSubscriber checks the course id and stores view
 * events locally. It then raises the loading flag and posts the JSON from createPayload with a
 * blocking call on the IO dispatcher. Finally it records whether the data was sent and reports the
 * outcome to SubscriberCallback on the main dispatcher. Separately, updateContentProgress rewrites
 * one content row's count, duration, last seek or access flag, chosen by a numeric code.
 */
package loaders

import app.common.isValidInt
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.jwplayer.SubscriberData
import co.valmera.app.data.model.jwplayer.SubscriberUpdateResponse
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.StringUtils2
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriberUpdater @Inject constructor(private val dataManager: DataManager) {

    /**
     * Builds the request body; subscriberId is added only when it passes isValidInt and is not -1,
     * so the body never carries -1 as an id.
     */
    private fun createPayload(data: SubscriberData): JsonObject {
        return JsonObject().apply {
            addProperty("courseId", data.courseId)
            addProperty("contentId", data.contentId)
            addProperty("contentType", data.contentType)
            addProperty("activityType", data.activityType)
            addProperty("sourceType", data.sourceType)

            if (data.subscriberId.isValidInt() && data.subscriberId != -1) {
                addProperty("subscriberId", data.subscriberId)
            }

            // Count activities carry no playback position: for an activityType of "COUNT" or
            // "count" the body has no duration or lastSeek keys.
            if (!data.activityType.equals("count", ignoreCase = true)) {
                addProperty("duration", data.duration)
                addProperty("lastSeek", data.lastSeek)
            }
        }
    }

    /**
     * Update content progress in database
     */
    suspend fun updateContentProgress(
        contentId: String,
        duration: Long,
        count: Int,
        lastSeek: Long,
        progressValue: Int,
        todayDate: String = StringUtils2.getCurrentTimeInUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
        toPublish: Boolean = true
    ) {
        withContext(Dispatchers.IO) {
            // A content id with no stored row makes the whole call a no-op.
            val content = dataManager.getContent(contentId)
            if (content != null) {
                // 1: count, 2: duration, 3: last seek, otherwise mark the content as not accessed
                when (progressValue) {
                    1 -> {
                        // With toPublish the value written is what remains: 5 available minus a
                        // count of 2 stores 3; otherwise count is stored as given.
                        val remainingCount = if (toPublish) content.videoCountAvailable - count else count
                        dataManager.updateContentCountQuery(contentId, todayDate, remainingCount)
                    }

                    2 -> {
                        // Same rule for time: 600 available minus 120 watched stores 480, unless
                        // toPublish is false.
                        val seekTime = if (toPublish) content.videoDurationAvailable - duration else duration
                        dataManager.updateContentDurationQuery(contentId, todayDate, seekTime, lastSeek)
                    }

                    3 -> {
                        dataManager.updateContentLastSeekQuery(contentId, todayDate, lastSeek)
                    }

                    else -> {
                        // Any code other than 1 to 3, including 0 or a negative number, marks the
                        // content as not accessed.
                        dataManager.updateContentAccessQuery(contentId, todayDate, AppConstants.YesNo.NO.value)
                    }
                }
            }
        }
    }

    interface SubscriberCallback {
        val responseListener: ResponseListener?
        val apiEvents: ApiEvents?

        fun interface ResponseListener {
            fun onResponse(response: SubscriberUpdateResponse?)
        }

        /**
         * onApiCall has a default body, so onApiError is the single abstract method and a lambda
         * can implement this interface.
         */
        fun interface ApiEvents {
            fun onApiError(error: RetrofitException?)
            fun onApiCall(apiTag: String) {}
        }
    }

    /**
     * Make API call to update subscriber data
     */
    suspend fun updateSubscriber(
        data: SubscriberData,
        callback: SubscriberCallback?
    ) {
        withContext(Dispatchers.IO) {
            // Check guard conditions
            if (!data.courseId.isValidInt()) return@withContext

            // Handle view events
            if (data.activityType == AppConstants.ActivityType.VIEW.value) {
                // A view with no watched time returns before the loading flag is set, so nothing
                // is stored or sent.
                if (data.duration <= 0L) return@withContext
                dataManager.setSubscriberData(Gson().toJson(data), false)
            }

            dataManager.setUpdateSubscriberLoading(true)

            val call = dataManager.updateSubscriberActivity(
                dataManager.accessToken,
                createPayload(data)
            )

            try {
                // execute blocks the current thread, which is why the method runs under
                // Dispatchers.IO.
                val response = call.execute()
                when (response.code()) {
                    HttpURLConnection.HTTP_OK -> {
                        dataManager.setSubscriberDataSent(true)
                        dataManager.setUpdateSubscriberLoading(false)
                        withContext(Dispatchers.Main) {
                            // The body may be null; the listener runs on the main dispatcher after
                            // the sent flag is already true.
                            callback?.responseListener?.onResponse(response.body())
                        }
                    }

                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        dataManager.setSubscriberDataSent(false)
                        dataManager.setUpdateSubscriberLoading(false)
                        val error = RetrofitException.Companion.httpError(
                            response.raw().request.url.toString(),
                            response,
                            null
                        )

                        // On an expired token the callback first gets the API tag, then still
                        // receives the same error through onApiError.
                        if (error.isTokenExpired) {
                            withContext(Dispatchers.Main) {
                                callback?.apiEvents?.onApiCall("API_UPDATE_SUBSCRIBER")
                            }
                        }
                        withContext(Dispatchers.Main) {
                            callback?.apiEvents?.onApiError(error)
                        }
                    }

                    else -> {
                        dataManager.setSubscriberDataSent(false)
                        dataManager.setUpdateSubscriberLoading(false)
                        withContext(Dispatchers.Main) {
                            // Other status codes report a null error, just as a network failure
                            // does.
                            callback?.apiEvents?.onApiError(null)
                        }
                    }
                }
            } catch (e: IOException) {
                // Only IOException is caught; other exceptions reach the caller, but the finally
                // block still clears the loading flag.
                e.printStackTrace()
                dataManager.setSubscriberDataSent(false)
                withContext(Dispatchers.Main) {
                    callback?.apiEvents?.onApiError(null)
                }
            } finally {
                dataManager.setUpdateSubscriberLoading(false)
            }
        }
    }

    companion object
}
