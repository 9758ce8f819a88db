package app.model

/**
 * Posted on the app's event bus; screens that list what it names reload on it. [batchCode] is the
 * batch's new code, which its screens take up.
 */
class BatchCodeUpdatedEvent(val batchCode: String? = null)
