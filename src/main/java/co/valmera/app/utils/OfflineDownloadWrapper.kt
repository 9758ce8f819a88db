/*
 * Sends locally recorded offline video usage to the server and brings the local content store in
 * line with the reply. buildSyncRequest packs each ContentItem's counters into one JSON body.
 * performSync posts it with the access token and, on a 200 reply, applies the server's per-content
 * instructions and then zeroes the local counters on an IO coroutine. performSyncUnAuthenticated
 * posts the same body through the unauthenticated call and only does the counter reset. Both calls
 * are asynchronous, so their effects land after the methods return.
 */
package co.valmera.app.utils

import android.net.Uri
import android.text.TextUtils

import co.valmera.app.data.DataManager
import co.valmera.app.data.db.offlinePlayer.ContentItem
import co.valmera.app.data.model.offline.OfflineActivity
import co.valmera.app.data.model.offline.OfflineActivityResponse
import co.valmera.app.data.model.offline.ResData
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.common.offline.manager.OfflineManager

import com.google.gson.Gson
import com.google.gson.JsonObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object OfflineDownloadWrapper {

    /**
     * Implemented by callers of performSync to learn the outcome; the unauthenticated path never
     * calls it.
     */
    interface OfflineDownloadCallback {
        fun onSynced(content: List<ContentItem>)
        /**
         * Receives null when a transport failure is not a RetrofitException.
         */
        fun onError(
            error: RetrofitException?
        )
    }

     /**
      * Each item becomes a ResData entry tagged with the video content type and the "view" action.
      * The list is serialized to a string and stored as the value of offlineContents, so the body
      * carries JSON text there, not a nested array. videosCount is the input size; an empty input
      * gives an empty JSON array string and a count of 0.
      */
     fun buildSyncRequest(
        content: List<ContentItem>
    ): JsonObject {
        val offlineList = ArrayList<ResData>()

        content.forEach {
            offlineList.add(
                ResData(
                    it.courseId,
                    it.id,
                    AppConstants.ContentType.VIDEO.value,
                    it.numOfflineDuration,
                    it.videoMaxDuration,
                    it.numOfflineViews,
                    it.videoMaxCount, it.lastSeek,
                    it.path,
                    "view",
                    it.expiryDateCourse, it.courseName,
                    it.originalCourseId, it.subscriberId
                )
            )
        }

        val jsonObject = JsonObject()
        jsonObject.addProperty(
            "offlineContents",
            Gson().toJson(offlineList)
        )
        jsonObject.addProperty("videosCount", content.size)

        return jsonObject
    }

    /**
     * Applies each server instruction to local storage. Entries without output data or a content
     * id are skipped, entries flagged for removal delete the download by its URL together with the
     * stored content, and the rest overwrite that content's limits and progress.
     */
    private fun applyActivityOutputs(
        dataManager: DataManager,
        offlineManager: OfflineManager?,
        logs: List<OfflineActivity>?
    ) {
        logs.orEmpty().forEach { activity ->
            val output = activity?.outputData ?: return@forEach

            if (TextUtils.isEmpty(output.contentId)) {
                return@forEach
            }

            if (output.toRemove == AppConstants.YesNo.YES.value) {
                offlineManager?.removeDownload(Uri.parse(output.url))
                output.contentId?.let { contentId ->
                    dataManager.removeContent(contentId)
                }
                return@forEach
            }

            if (TextUtils.isEmpty(output.contentId)) {
                return@forEach
            }

            // Absent numbers fall back to -1, or to 0 for seek and expiry. Each limit flag is 1
            // only when its limit was sent: a maxDuration of 3600 gives flag 1, while a missing
            // maxDuration becomes -1 and gives 0.
            dataManager.syncContentQuery(
                output.contentId.orEmpty(),
                output.maxCount ?: -1,
                output.viewCount ?: -1,
                output.maxDuration ?: -1L,
                output.duration ?: -1L,
                output.lastSeek ?: 0L,
                if ((output.maxDuration ?: -1L) != -1L) 1 else 0,
                if ((output.maxCount ?: -1) != -1) 1 else 0,
                StringUtils2.getCurrentTimeInUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                output.courseExpiryTime ?: 0L,
                output.courseName.orEmpty(),
                output.originalCourseId ?: -1,
                output.subscriberId ?: -1
            )
        }
    }

    /**
     * When handleError is false, non-200 replies and transport failures are dropped without
     * telling the callback.
     */
    @JvmStatic
    fun performSync(
        dataManager: DataManager,
        downloadTracker: OfflineManager?,
        contentItemList: List<ContentItem>,
        handleError: Boolean,
        offlineDownloadWrapperCallback: OfflineDownloadCallback?
    ) {
        val request = buildSyncRequest(contentItemList)

        dataManager.updateOfflineActivity(
            dataManager.accessToken,
            request
        ).also { println("performSync") }
            .enqueue(object : Callback<OfflineActivityResponse> {
                override fun onResponse(
                    call: Call<OfflineActivityResponse>,
                    response: Response<OfflineActivityResponse>
                ) {
                    println("onResponse Sync")
                    if (response.code() == 200) {
                        // onSynced fires on the callback's thread before the coroutine below runs,
                        // so a listener cannot rely on the local store being updated yet.
                        offlineDownloadWrapperCallback?.onSynced(contentItemList)
                        CoroutineScope(Dispatchers.IO).launch {
                            // Within this one coroutine, server instructions are applied first and
                            // the local counters are reset afterwards.
                            response.body()?.data?.let { activities ->
                                applyActivityOutputs(dataManager, downloadTracker, activities)
                            }
                            contentItemList.forEach { item ->
                                // Only items with offline views or watch time need their counters reset
                                if (
                                    item.numOfflineViews != 0 ||
                                    item.numOfflineDuration != 0L
                                ) {
                                    // The item's offline count is set to 0, and its watch record
                                    // is rewritten with a fresh UTC timestamp, its available
                                    // duration, its last seek and a watched duration of 0, so the
                                    // counters restart from zero after being reported.
                                    dataManager.updateContentOfflineCountQuery(item.id, 0)
                                    dataManager.updateCurrentWatchContentDurationQuery(
                                        item.id,
                                        StringUtils2.getCurrentTimeInUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                                        item.videoDurationAvailable.toLong(),
                                        item.lastSeek.toLong(),
                                        0L
                                    )
                                }
                            }
                            // Recorded only after a successful authenticated sync, once the resets
                            // above have been issued.
                            dataManager.offlineDeletionStartTime = System.currentTimeMillis()
                            println("offlineDeletionStartTime 2: ${dataManager.offlineDeletionStartTime}")
                        }
                    } else if (handleError) {
                        // The error carries the request URL and the raw response, with no
                        // underlying exception attached.
                        offlineDownloadWrapperCallback?.onError(
                            RetrofitException.httpError(
                                response.raw().request.url.toString(),
                                response,
                                null
                            )
                        )
                    }
                }

                override fun onFailure(
                    call: Call<OfflineActivityResponse>,
                    throwable: Throwable
                ) {
                    println("onFailure Sync")
                    if (handleError) {
                        // Any failure that is not a RetrofitException reaches the callback as
                        // null.
                        offlineDownloadWrapperCallback?.onError(throwable as? RetrofitException)
                    }
                }
            })
    }

    /**
     * Posts the same body as performSync, but takes no callback, applies no server instructions
     * and records no deletion start time.
     */
    @JvmStatic
    fun performSyncUnAuthenticated(
        dataManager: DataManager,
        contentItemList: List<ContentItem>
    ) {
        dataManager.updateOfflineActivityUnAuthenticated(
            dataManager.accessToken,
            buildSyncRequest(contentItemList)
        ).enqueue(object : Callback<OfflineActivityResponse> {
            override fun onResponse(
                call: Call<OfflineActivityResponse>,
                response: Response<OfflineActivityResponse>
            ) {
                // Here the counters are reset only on a 200 response. The
                // response body is ignored.
                if (response.code() != 200) return
                // Moves the database writes off the callback thread, so the resets happen after
                // onResponse has returned.
                CoroutineScope(Dispatchers.IO).launch {
                    contentItemList.forEach { item ->
                        // Only items with offline views or watch time need their counters reset
                        if (
                            item.numOfflineViews != 0 ||
                            item.numOfflineDuration != 0L
                        ) {
                            dataManager.updateContentOfflineCountQuery(item.id, 0)
                            dataManager.updateCurrentWatchContentDurationQuery(
                                item.id,
                                StringUtils2.getCurrentTimeInUtc("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
                                item.videoDurationAvailable.toLong(),
                                item.lastSeek.toLong(),
                                0L
                            )
                        }
                    }
                }
            }

            // Network failures are ignored, so the local counters keep their values.
            override fun onFailure(
                call: Call<OfflineActivityResponse>,
                throwable: Throwable
            ) = Unit
        })
    }
}
