/*
 * Sends add-parent and edit-profile requests built from form values and reports each outcome to a
 * ParentContactsView. Each public call shows loading, builds a JsonObject body, subscribes on the
 * io scheduler, observes on the ui scheduler and passes the result to a paired success or error
 * handler. On success, the handler shows the server message if there is one and closes the view.
 * The add-parent error handler saves all four inputs in a Bundle under the PARAM_ keys, and
 * onAuthTokenRefresh reads them back under API_TAG_ADD_PARENT to repeat addParent2.
 */
package live

import android.os.Bundle
import app.common.isNotEmpty
import io.reactivex.functions.Consumer
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import com.google.gson.JsonObject
import javax.inject.Inject
import schedulers.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

class ParentContactsPresenter @Inject constructor(dataManager: DataManager,
                                                  schedulerProvider: SchedulerProvider,
                                                  compositeDisposable: CompositeDisposable) :
    BasePresenter<ParentContactsView>(dataManager, schedulerProvider, compositeDisposable), ParentContactsPresenterInterface {

    companion object {
        private const val API_TAG_ADD_PARENT: String = "Add_Parent_Contacts_API"
        private const val PARAM_NAME: String = "param_name"
        private const val PARAM_MOBILE: String = "param_mobile"
        private const val PARAM_EMAIL: String = "param_email"
        private const val PARAM_STUDENT_ID: String = "param_student_id"

        /**
         * Keys written by the edit-profile error handler.
         */
        private const val PARAM_USER_ID: String = "param_user_id"
        private const val PARAM_USER_TYPE: String = "param_user_type"

    }

    /**
     * This uses the view without checking attachment, so it must only be called while a view is
     * attached.
     */
    override fun addParent2(name: String, mobile: String, email: String, studentId: Int) {
        getView().showLoading()
        getCompositeDisposable().add(getDataManager().addParent(getDataManager().getAccessToken(), buildAddParentRequest(name, mobile, email), studentId)
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(AddParentSuccessHandler(), AddParentErrorHandler(name, mobile, email, studentId)))
    }

    override fun editProfile(name: String, mobile: String, email: String, userId: Int, userType: Int) {
        getView().showLoading()
        getCompositeDisposable().add(getDataManager().editProfileByTutor(getDataManager().getAccessToken(), buildEditProfileRequest(name, mobile, email, userId, userType))
            .subscribeOn(getSchedulerProvider().io())
            .observeOn(getSchedulerProvider().ui())
            .subscribe(EditProfileSuccessHandler(), EditProfileErrorHandler(name, userId, userType)))
    }

    /**
     * The mobile is sent with the trimmed organization countryISO in front, so " 91 " and
     * "9876543210" give "919876543210". When the isNotEmpty check fails, no mobile key is added.
     * The email is always added as given.
     */
    fun buildEditProfileRequest(name: String, mobile: String?, email: String?, userId: Int, userType: Int): JsonObject {
        val requestJson = JsonObject()
        requestJson.addProperty("name", name)
        if(mobile.isNotEmpty()){
            requestJson.addProperty("mobile", "${getOrganizationDetails()?.countryISO?.trim()}$mobile")
        }
        requestJson.addProperty("userId", userId)
        requestJson.addProperty("type", userType)

        requestJson.addProperty("email", email)
        return requestJson

    }

    fun buildAddParentRequest(name: String, mobile: String, email: String?): JsonObject {
        val requestJsonObject = JsonObject()
        // Keeps only ASCII letters, digits and spaces, then trims, so " Anna-Marie O'Neil "
        // becomes "AnnaMarie ONeil".
        requestJsonObject.addProperty("name", name.replace("[^a-zA-Z0-9 ]".toRegex(), "").trim { it <= ' ' })
        // Keeps digits only, so "(020) 555-0100" becomes "0205550100". Unlike the edit request, no
        // country prefix is added here, and the country code is sent as its own property.
        requestJsonObject.addProperty("mobile", mobile.replace("[^0-9]".toRegex(), "").trim())
        // The literal text "null" is treated as absent, so no email key is sent for it.
        if (email.isNotEmpty() && email != "null") {
            requestJsonObject.addProperty("email", email)
        }
        requestJsonObject.addProperty("countryCode", getView().getCountryCode())
        return requestJsonObject
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, failureApiTag: String?) {
        // The base class handling runs before the add-parent retry.
        super.onAuthTokenRefresh(bundle, failureApiTag)
        when (failureApiTag) {
            API_TAG_ADD_PARENT -> {
                val name = bundle?.getString(PARAM_NAME)
                val mobile = bundle?.getString(PARAM_MOBILE)
                // getInt gives null only when the bundle is null, and a missing key gives 0. The
                // retry runs only when name, mobile and email were all stored, and the add-parent
                // error handler always stores all three.
                val studentId = bundle?.getInt(PARAM_STUDENT_ID)
                val email = bundle?.getString(PARAM_EMAIL)
                if (name != null && mobile != null && studentId != null && email != null){
                    addParent2(name, mobile, email, studentId)
                }
            }
        }
    }

    /**
     * Shows the response message only when both the response and its message are non-null, then
     * closes the view in either case.
     */
    private inner class AddParentSuccessHandler : Consumer<BaseResponseModel> {
        override fun accept(onAddParient:BaseResponseModel?) {
            if (!isViewAttached()) return
            getView().hideLoading()
            onAddParient?.message?.let { getView().showMessage(it) }
            getView().close()
        }
    }

    /**
     * Keeps the original inputs, because the Consumer receives only the throwable.
     */
    private inner class AddParentErrorHandler(private val name: String,
                                              private val mobile: String,
                                              private val email: String,
                                              private val studentId: Int) : Consumer<Throwable> {
        override fun accept(error: Throwable?) {
            if (!isViewAttached()) return
            // Kept so the request can be retried after the auth token is refreshed
            val bundle = Bundle()
            bundle.putString(PARAM_NAME, name)
            bundle.putString(PARAM_MOBILE, mobile)
            bundle.putString(PARAM_EMAIL, email)
            bundle.putInt(PARAM_STUDENT_ID, studentId)

            // A throwable that is not a RetrofitException is passed as null. Here loading is
            // hidden after handleError, the reverse of the order in the other error handlers.
            handleError(error as? RetrofitException, bundle, API_TAG_ADD_PARENT)
            getView().hideLoading()
        }
    }

    /**
     * Follows the same steps as the add-parent success handler: the message is shown if present,
     * then the view is closed.
     */
    private inner class EditProfileSuccessHandler : Consumer<BaseResponseModel> {
        override fun accept(onEditProfile:BaseResponseModel?) {
            if (!isViewAttached()) return
            getView().hideLoading()
            onEditProfile?.message?.let { getView().showMessage(it) }
            getView().close()
        }
    }

    private inner class EditProfileErrorHandler(private val name: String,
                                                private val userId: Int,
                                                private val userType: Int) : Consumer<Throwable> {
        override fun accept(error: Throwable?) {
            if (!isViewAttached()) return
            getView().hideLoading()
            val bundle = Bundle()
            bundle.putString(PARAM_NAME, name)
            bundle.putInt(PARAM_USER_ID, userId)
            bundle.putInt(PARAM_USER_TYPE, userType)

            // Reports under "Edit_Profile_API" with no bundle. onAuthTokenRefresh has no branch
            // for this tag, so an edit-profile failure starts no retry there.
            handleError(error as? RetrofitException, null, "Edit_Profile_API")
        }
    }
}
