/*
 * Formats a float second count as "m:ss", or as "h:mm:ss" once it reaches an hour, dropping any
 * fractions.
 */
package app.duration

object DurationFormatter {

    @JvmStatic
    fun formatDuration(durationInSeconds: Float): String {
        val minutes = (durationInSeconds / 60).toInt()
        val seconds = (durationInSeconds % 60).toInt()

        return when {
            // 3725.9 gives 62 minutes and 5 seconds, printed "1:02:05".
            minutes >= 60 -> {
                val hours = minutes / 60
                val remainingMinutes = minutes % 60

                String.format("%d:%02d:%02d", hours, remainingMinutes, seconds)
            }
            else -> String.format("%d:%02d", minutes, seconds)
        }
    }
}
