package app.model

/**
 * Posted on the app's event bus: a feed should reload the next time it comes back on screen.
 */
class NeedsRefreshEvent
