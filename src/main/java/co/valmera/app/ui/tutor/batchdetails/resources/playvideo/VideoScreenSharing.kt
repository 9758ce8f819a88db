/*
 * Gives a video screen its share card and its watch report, and acts as the SharingCallback the
 * card calls back into. Toasts, permission checks and permission requests go to the screen it was
 * made with, and organization details come from the app's base view.
 */
package co.valmera.app.ui.tutor.batchdetails.resources.playvideo

import app.organization.SharingCallback
import app.welronix.ShareabilityBottomSheet
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.common.appWelronix.data.AppSharingData
import org.json.JSONObject
import permissions.PermissionType
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * What the two video screens (PlayVideoActivity, YTPlayerActivity) share: their share bar opens the
 * share card of the video, and leaving a batch's video reports the watching
 * (updateYoutuebSubscriberActivity, with the fields SafetyNetViewModel's report names).
 */
class VideoScreenSharing(private val screen: BaseActivity) : SharingCallback {

    fun share(data: AppSharingData) = ShareabilityBottomSheet.create(screen, data, this).show()

    fun reportWatching(dataManager: DataManager, seconds: Long, videoId: String?, source: String?, sourceId: String?) {
        // Nothing is sent without a source, so a video opened with no source extra is never
        // reported.
        if (source == null) return
        // The duration goes as a string of whole seconds, for example "95" after 95.8 seconds on
        // screen. JSONObject.put removes a key whose value is null, so a missing sourceId or
        // videoId is left out of the body.
        val body = JSONObject().put("source", source).put("sourceId", sourceId).put("videoId", videoId).put("duration", seconds.toString())
        // The call is queued asynchronously and nothing is done with its response or a failure, so
        // the finishing screen never waits on it.
        dataManager.updateYoutuebSubscriberActivity(dataManager.accessToken, body).enqueue(object : Callback<co.valmera.app.data.model.base.BaseResponseModel> {
            override fun onResponse(call: Call<co.valmera.app.data.model.base.BaseResponseModel>, response: Response<co.valmera.app.data.model.base.BaseResponseModel>) {}
            override fun onFailure(call: Call<co.valmera.app.data.model.base.BaseResponseModel>, t: Throwable) {}
        })
    }

    /**
     * Keeps the PermissionType entries whose permission string is among the given ones, in enum
     * order rather than the order asked. Strings with no matching entry are dropped.
     */
    override fun buildPermissions(vararg list: String?): Array<PermissionType> =
        PermissionType.values().filter { it.permission in list }.toTypedArray()

    override fun showToast(message: String?) = screen.showMessage(message)

    override fun hasPermission(permission: String?): Boolean = screen.hasPermission(permission)

    override fun getOrganizationDetails(): OrganizationDetails? = BaseView.forApplication().getOrganizationDetails()

    /**
     * Null types are skipped, and the rest reach the screen as their permission strings with the
     * request code unchanged.
     */
    override fun requestPermissions(requestCode: Int, vararg permissionTypes: PermissionType?) =
        screen.requestPermissionsSafely(permissionTypes.mapNotNull { it?.permission }.toTypedArray(), requestCode)
}
