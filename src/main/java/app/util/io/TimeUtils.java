package app.util.io;

import android.os.SystemClock;

/**
 * Helpers for measuring elapsed time with nanosecond precision.
 */
public final class TimeUtils {
    // Factor that converts nanoseconds to milliseconds
    public static final double NANOS_TO_MILLIS = 1 / Math.pow(10.0, 6.0);

    public static long nowNanos() {
        // elapsedRealtimeNanos is monotonic and counts through deep sleep, so wall-clock changes
        // do not affect it.
        return SystemClock.elapsedRealtimeNanos();
    }

    public static double elapsedMillisSince(final long nanoTimestamp) {
        // Example: 2,500,000 ns elapsed gives 2.5 ms.
        return (nowNanos() - nanoTimestamp) * NANOS_TO_MILLIS;
    }

    private TimeUtils() {
        // this class should not and cannot be instantiated
    }

}
