/*
 * Declares an empty class, with no fields for Gson to fill.
 */
package co.valmera.app.data.model.user

class DeleteUserApiModel
