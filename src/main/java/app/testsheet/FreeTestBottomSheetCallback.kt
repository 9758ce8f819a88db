package app.testsheet

/**
 * What the free test sheets report to the screen that saves the test: the attempts typed, and
 * the start and end picked (the text shown and the time in epoch milliseconds, -1 for none).
 */
interface FreeTestBottomSheetCallback {
    fun onAttemptsSaved(attempts: String)

    fun onStartDateSelected(text: String, millis: Long)

    fun onEndDateSelected(text: String, millis: Long)
}
