package co.valmera.app.data.model.base

/**
 * The signed-in user as the server describes it; the logged-in one is also built from the
 * preferences (BaseView, BasePresenter).
 */
open class UserBaseModel(
    var id: Int = 0,
    var name: String = "",
    var email: String = "",
    var mobile: String = "",
    var type: Int = 0,
    var profilePic: String? = null,
    var imageUrl: String? = null,
    var tutorId: Int = 0
)
