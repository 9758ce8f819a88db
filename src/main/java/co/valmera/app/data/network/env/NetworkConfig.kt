/*
 * Declares a network configuration whose only member is its read-only name.
 */
package co.valmera.app.data.network.env

interface NetworkConfig {
    val name: String
}
