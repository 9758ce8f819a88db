package co.valmera.app.data.model.chatV2.events

/**
 * A download changed state; id is the content's id, null when no stored content matches.
 */
class DownloadSocketEvent(val state: Int, val id: String?) : BaseSocketEvent
