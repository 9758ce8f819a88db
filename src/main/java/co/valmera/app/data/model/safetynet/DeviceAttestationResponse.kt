/*
 * An empty class with no properties, so an instance carries no data.
 */
package co.valmera.app.data.model.safetynet

class DeviceAttestationResponse
