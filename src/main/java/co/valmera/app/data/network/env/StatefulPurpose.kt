/*
 * Pairs an on/off flag with purpose text that may be null.
 */
package co.valmera.app.data.network.env

data class StatefulPurpose(
    val state: Boolean,
    val purpose: String?
) {
}
