/*
 * Converts offline-download data into app shapes: media3 Download records and queued (key, Uri)
 * pairs become JsonObjects with url, state and progress, and ContentBaseModel becomes a
 * ContentItem row. getDownloadState is the single place where media3 state codes are translated
 * into AppConstants.DownloadState, and downloadToJson relies on it. A pending pair is always
 * reported as queued with zero progress.
 */
package app.common

import android.net.Uri
import androidx.media3.exoplayer.offline.Download
import co.valmera.app.data.db.offlinePlayer.ContentItem
import co.valmera.app.data.model.videostore.content.ContentBaseModel
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ErrorLogger
import com.google.gson.JsonObject

/**
 * A null download still gives an object: url and progress are added as JSON null, and state comes
 * from the UNKNOWN branch.
 */
fun downloadToJson(download: Download?): JsonObject {
    return JsonObject().apply {
        addProperty("url", download?.request?.id)
        addProperty("state", getDownloadState(download).state)
        addProperty("progress", download?.percentDownloaded)
    }
}

/**
 * The second element must be a Uri or null, or the cast throws ClassCastException.
 */
fun pendingToJson(pending: Pair<*, *>?): JsonObject {
    return JsonObject().apply {
        // A null pending or null second yields the string "null", not a missing property, because
        // toString is called on the nullable Uri.
        addProperty("url", (pending?.second as Uri?).toString())
        addProperty("state", AppConstants.DownloadState.DOWNLOAD_QUEUED.state)
        addProperty("progress", 0F)
    }
}

/**
 * Null or unlisted states fall to DOWNLOAD_UNKNOWN.
 */
fun getDownloadState(download: Download?): AppConstants.DownloadState {
    return when (download?.state) {
        Download.STATE_COMPLETED -> AppConstants.DownloadState.DOWNLOAD_SUCCESS
        Download.STATE_DOWNLOADING -> AppConstants.DownloadState.DOWNLOAD_IN_PROGRESS
        Download.STATE_FAILED -> AppConstants.DownloadState.DOWNLOAD_FAILED
        Download.STATE_QUEUED -> AppConstants.DownloadState.DOWNLOAD_QUEUED
        Download.STATE_REMOVING -> AppConstants.DownloadState.DOWNLOAD_REMOVE
        Download.STATE_RESTARTING -> AppConstants.DownloadState.DOWNLOAD_RESUME
        Download.STATE_STOPPED -> AppConstants.DownloadState.DOWNLOAD_PAUSE
        else -> AppConstants.DownloadState.DOWNLOAD_UNKNOWN
    }
}

fun ContentBaseModel.toContentItem(): ContentItem {
    // If parsing the duration text throws, the model's millisecond field is used instead.
    val duration = try {
        ErrorLogger.parseDuration(this.duration)
    } catch (e: Exception) {
        this.durationInMiliSecond
    }

    return ContentItem(
        id.toString(),
        name,
        description,
        status ?: -1,
        AppConstants.ContentType.VIDEO.value.toString(),
        url,
        courseId,
        vidKey,
        duration,
        courseName,
        expiryDate,
        0,
        0,
        originalCourseId,
        subscriberId,
        contentHashId,
        -1
    ).apply {
        host = this@toContentItem.host
        lastSeek = this@toContentItem.lastSeek
        videoCountAvailable = this@toContentItem.videoCountAvailable ?: -1
        videoDurationAvailable = this@toContentItem.videoDurationAvailable
        videoMaxDuration = this@toContentItem.videoMaxDuration
        videoMaxCount = this@toContentItem.videoMaxCount
        // -1 means no limit, so videoMaxCount 5 sets isCountRestricted to 1, while -1 sets 0; the
        // duration check compares with -1L.
        isCountRestricted = if (this@toContentItem.videoMaxCount != -1) 1 else 0
        isDurationRestricted = if (this@toContentItem.videoMaxDuration != -1L) 1 else 0

        isEncrypted = this@toContentItem.securedDownloads
        // Sync, size and timestamp fields are not taken from the model; they start at -1 or "-1".
        isSynced = -1
        downloadSize = -1
        lastSyncTimeStamp = "-1"
        lastAccessTimeStamp = "-1"
        createdAt = "-1"
        availabiltyTimeStamp = "-1"
        expiryDateCourse = this@toContentItem.expiryDate
        originalCourseId = this@toContentItem.originalCourseId
        subscriberId = this@toContentItem.subscriberId
        contentHashId = this@toContentItem.contentHashId
        // The live session id is copied only for the "LIVE_CLASS" tab; a null videoTab never
        // matches.
        if (this@toContentItem.videoTab.equals("LIVE_CLASS")) {
            liveSessionId = this@toContentItem.liveSessionId
        }
    }
}
