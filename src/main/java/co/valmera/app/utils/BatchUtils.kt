package co.valmera.app.utils

/**
 * Batch helpers shared by the screens.
 */
object BatchUtils {

    /** Whether a batch meets in person or online, as the batch list call's batchType sends it. */
    enum class Mode(val value: Int) {
        OFFLINE(0),
        ONLINE(1)
    }
}
