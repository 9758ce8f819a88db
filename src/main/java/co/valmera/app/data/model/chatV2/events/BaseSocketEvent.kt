package co.valmera.app.data.model.chatV2.events

/**
 * Anything posted on the app's socket event bus (SocketEventRxBus).
 */
interface BaseSocketEvent
