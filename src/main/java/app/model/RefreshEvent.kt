package app.model

/**
 * Posted on the app's event bus; screens that list what it names reload on it.
 */
class RefreshEvent
