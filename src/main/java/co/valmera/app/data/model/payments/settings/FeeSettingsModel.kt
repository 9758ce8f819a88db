/*
 * A bare class with no body, holding no values of its own.
 */
package co.valmera.app.data.model.payments.settings

class FeeSettingsModel
