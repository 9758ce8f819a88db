/*
 * Availability result: either available, or not available with a readable reason.
 */
package live.hms.video.factories.noisecancellation

sealed class AvailabilityStatus {
    object Available : AvailabilityStatus()
    data class NotAvailable(val reason: String) : AvailabilityStatus()
}
