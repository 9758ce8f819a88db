package co.valmera.app.utils

/**
 * Lengths of time as the screens show them.
 */
class TimeUtils private constructor() {

    /**
     * An ISO 8601 duration as YouTube gives it ("PT1H2M3S", "PT4M13S", "P1DT2H") in "HH:mm:ss"
     * ("01:02:03", "00:04:13", "26:00:00"); text that is not one is given back as it is.
     */
    fun formatDuration(isoDuration: String): String {
        val match = ISO_DURATION.matchEntire(isoDuration.trim()) ?: return isoDuration
        val (days, hours, minutes, seconds) = match.destructured
        val totalHours = (days.toLongOrNull() ?: 0) * 24 + (hours.toLongOrNull() ?: 0)
        return String.format(
            java.util.Locale.ENGLISH, "%02d:%02d:%02d",
            totalHours, minutes.toLongOrNull() ?: 0, seconds.toLongOrNull() ?: 0
        )
    }

    companion object {
        private val ISO_DURATION = Regex("P(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?)?")
        private val instance = TimeUtils()

        @JvmStatic
        fun getInstance(): TimeUtils = instance

        /** The whole minutes in [seconds] (a test's time taken). */
        @JvmStatic
        fun getMinutes(seconds: Long): Long = seconds / 60

        /** The seconds of [seconds] left over its whole minutes. */
        @JvmStatic
        fun getSeconds(seconds: Long): Long = seconds % 60
    }
}
