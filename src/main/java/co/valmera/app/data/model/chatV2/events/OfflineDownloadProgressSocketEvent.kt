package co.valmera.app.data.model.chatV2.events

import com.google.gson.JsonObject

/**
 * Progress of an offline download: {"progress": {"state", "url", "progress", "id"}}.
 */
class OfflineDownloadProgressSocketEvent(val response: JsonObject) : BaseSocketEvent
