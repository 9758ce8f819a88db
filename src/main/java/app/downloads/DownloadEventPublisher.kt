/*
 * Publishes offline-download events onto the application's socket event bus and writes download
 * state through DataManager. emitProgress wraps state, url and the optional progress and id in a
 * nested JSON object. updateDownloadState first writes the stored row, then looks the content up
 * by the same id and announces it with a DownloadSocketEvent. Every send is skipped when the bus
 * is null.
 */
package app.downloads

import android.content.Context
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.DataManager
import co.valmera.app.data.db.offlinePlayer.ContentItem
import co.valmera.app.data.model.chatV2.events.DownloadSocketEvent
import co.valmera.app.data.model.chatV2.events.DownloadUpdateSocketEvent
import co.valmera.app.data.model.chatV2.events.OfflineDownloadProgressSocketEvent
import co.valmera.app.data.model.chatV2.events.SocketEventRxBus
import com.google.gson.JsonObject
import javax.inject.Inject

class DownloadEventPublisher @Inject constructor(
    applicationContext: Context,
    manager: DataManager
) {

    private val dataManager: DataManager = manager

    /**
     * The cast assumes the application object is ValmeraApplication; any other Application type
     * throws ClassCastException at construction, while a null bus only silences every send below.
     */
    private val rxBus: SocketEventRxBus? = (applicationContext as ValmeraApplication).rxBus

    /**
     * with(rxBus) makes the nullable bus the receiver, so the JSON is built even when the bus is
     * null. For example, state 2, url "u" and progress 0.5 send
     * {"progress":{"state":2,"url":"u","progress":0.5}}.
     */
    fun emitProgress(state: Int, url: String, progress: Float? = null, id: String? = null): Unit = with(rxBus) {
        val progressObject = JsonObject().apply {
            addProperty("state", state)
            addProperty("url", url)
            // A null progress or id leaves its key out rather than writing a JSON null; progress
            // is widened from Float to Double.
            progress?.let { addProperty("progress", it.toDouble()) }
            id?.let { addProperty("id", it) }
        }
        val jsonObject = JsonObject().apply { add("progress", progressObject) }

        this?.send(OfflineDownloadProgressSocketEvent(jsonObject))
    }

    fun updateDownloadState(
        id: String,
        state: Int,
        timeStamp: String,
        fileSize: Long
    ): Int? {
        // The event below is sent whatever this returns, and the result is passed back unchanged.
        val result = dataManager.updateContentDownloadQuery(id, state, timeStamp, fileSize)
        // The download id is used as the lookup key, and when no content is found the event
        // carries a null contentId.
        findContent(id).let { content ->
            val contentId = content?.id
            rxBus?.send(DownloadSocketEvent(state, contentId))
        }
        return result
    }

    fun findContent(uri: String): ContentItem? = dataManager.getContent(uri)

    fun emitDownloadUpdate(isDownloading: Boolean) {
        rxBus?.send(DownloadUpdateSocketEvent(isDownloading))
    }

    /**
     * No id is passed, so this payload never has an "id" key.
     */
    fun sendProgress(state: Int, url: String, progress: Float?) =
        emitProgress(state = state, url = url, progress = progress)
}
