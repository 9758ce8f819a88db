package app.model

/**
 * Posted on the app's event bus when a content list (the live classes of a course or batch)
 * should reload.
 */
class ListRefreshEvent
