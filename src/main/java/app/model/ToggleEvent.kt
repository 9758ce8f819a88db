package app.model

/**
 * Posted on the app's event bus when a batch-wide switch flips (a student made active or
 * inactive, for example); screens that depend on it reload.
 */
class ToggleEvent(val isToggled: Boolean)
