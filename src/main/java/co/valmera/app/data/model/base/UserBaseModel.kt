package co.valmera.app.data.model.base

/**
 * A user as the server sends it and the app keeps the signed-in one: id, name, contacts, profile
 * picture and user type (AppConstants.UserType2 value).
 */
open class UserBaseModel(
    var id: Int = 0,
    var name: String = "",
    var email: String = "",
    var mobile: String = "",
    var type: Int = 0,
    var profilePic: String? = null
)
