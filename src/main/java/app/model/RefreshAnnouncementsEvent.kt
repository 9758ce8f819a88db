package app.model

import co.valmera.app.data.model.chatV2.events.BaseSocketEvent

/**
 * Posted on the app's event bus; screens that list what it names reload on it.
 */
class RefreshAnnouncementsEvent : BaseSocketEvent
