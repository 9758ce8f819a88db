/*
 * A language's display name and code, both optional and defaulting to null.
 */
package co.valmera.app.data.model

data class LocaleModel(val language: String? = null, val languageCode: String? = null)
