/*
 * A class with no members, so an instance carries no data.
 */
package co.valmera.app.data.model.editProfile

class VerifyEmailResponseModel
