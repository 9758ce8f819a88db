package app.model

/**
 * Posted on the app's event bus: data a feed shows changed; feeds reload on it.
 */
class DataChangedEvent
