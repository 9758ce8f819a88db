package co.valmera.app.data.model.base

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user as the server describes it; the logged-in one is also built from the
 * preferences (BasePresenter.getCurrentUser).
 */
open class UserBaseModel {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("tutorId")
    var tutorId: Int = 0

    @SerializedName("email")
    var email: String? = null

    @SerializedName("mobile")
    var mobile: String? = null
    @SerializedName("bio")
    var bio: String? = null
    /** YesNo value: a tutor who helps run someone else's institute. */
    @SerializedName("isSubAdmin")
    var isSubAdmin: Int? = null
    /** YesNo values of the user's rights and plan, kept as the user's stored settings (BaseView.storeUser). */
    @SerializedName("canAssignLiveClass")
    var canAssignLiveClass: Int? = null
    @SerializedName("isDiy")
    var isDiy: Int? = null
    @SerializedName("isDiySubAdmin")
    var isDiySubAdmin: Int? = null
    @SerializedName("isDiySubAdminPremiumStatus")
    var isDiySubAdminPremiumStatus: Int? = null
    @SerializedName("isDiySubAdminSettingEnabled")
    var isDiySubAdminSettingEnabled: Int? = null
    @SerializedName("isBatchFullPermission")
    var isBatchFullPermission: Int? = null
    @SerializedName("isFreeMaterialEnabled")
    var isFreeMaterialEnabled: Int? = null
    @SerializedName("isActiveSubscriber")
    var isActiveSubscriber: Int? = null
    @SerializedName("isRenewalPending")
    var isRenewalPending: Int? = null
}
