package co.valmera.app.ui.base

/**
 * The state a [Resource] is in.
 */
enum class ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
