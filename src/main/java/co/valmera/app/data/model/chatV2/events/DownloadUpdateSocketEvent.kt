package co.valmera.app.data.model.chatV2.events

/**
 * The set of downloads changed; isDeleted when one was removed.
 */
class DownloadUpdateSocketEvent(val isDeleted: Boolean) : BaseSocketEvent
