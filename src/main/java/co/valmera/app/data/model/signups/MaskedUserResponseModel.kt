/*
 * Declares an empty class: it has no properties and carries nothing.
 */
package co.valmera.app.data.model.signups

class MaskedUserResponseModel
