package app.model

/**
 * Posted on the app's event bus: the feed's cards changed on the server (e.g. after a purchase); feeds reload on it.
 */
class CardsUpdatedEvent
