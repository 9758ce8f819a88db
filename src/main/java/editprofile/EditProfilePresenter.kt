/*
 * Presenter for the profile edit screen that sends section updates and email verification requests
 * through the DataManager. saveSection turns the edited fields into a JSON body with
 * buildRequestBody and posts it with updateDetails. Because the class also implements
 * EditUserProfileView, it can be handed to AttachmentUploadTask, which calls saveSection or
 * onUploadFailed when its uploads end. Each request runs on the io scheduler, delivers on the ui
 * scheduler and is added to the composite disposable.
 */
package editprofile

import android.os.Bundle
import app.common.isNotEmpty
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class EditProfilePresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) :
    BasePresenter<VerifyEmailView>(dataManager, schedulerProvider, compositeDisposable),
    EditUserProfileView {


    companion object

    /**
     * Sends only entries whose isValueEditable is 1, wrapped in a studentDetails array. For
     * example, three fields with one editable yield an array of one object, and none editable
     * yield an empty array.
     */
    private fun buildRequestBody(list: ArrayList<InfoItemModel>): JsonObject {
        val userInfo = JsonObject()
        val requestBody = JsonArray()
        val filteredArray = list.filter {
            it.isValueEditable == 1
        }
        filteredArray.forEach {
            val obj = JsonObject()
            obj.addProperty("orgId", it.orgId)
            obj.addProperty("sectionId", it.sectionId)
            obj.addProperty("subSectionId", it.subSectionId)
            obj.addProperty("isActive", it.isActive)
            // Date fields are converted from DateUtils2.INPUT_FORMAT to dd/MM/yyyy before sending;
            // other types send the value as stored.
            if (it.type == AppConstants.FieldType.DATE.value) {
                obj.addProperty(
                    "value",
                    DateUtils2.DateFormatter.convertFormat(
                        it.value,
                        DateUtils2.INPUT_FORMAT,
                        "dd/MM/yyyy"
                    )
                )
            } else {
                obj.addProperty("value", it.value)
            }
            obj.addProperty("key", it.key)
            // paymentMethodKey is added only when non-empty; otherwise the property is absent from
            // the object.
            it.paymentMethodKey.takeIf { it.isNotEmpty() }?.let { key ->
                obj.addProperty("paymentMethodKey", key)
            }
            requestBody.add(obj)
        }
        userInfo.add("studentDetails", requestBody)
        return userInfo
    }

    override fun verifyEmail(email: String) {
        (getView() as VerifyEmailView).showLoading()
        getCompositeDisposable().add(
            getDataManager().verifyEmailProfile(getDataManager().getAccessToken(), email)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    {
                        (getView() as VerifyEmailView).hideLoading()
                        (getView() as VerifyEmailView).onEmailVerified(email, it)
                    },
                    {
                        (getView() as VerifyEmailView).hideLoading()
                        // Only RetrofitException errors reach handleError; other errors just hide
                        // the loader.
                        if (it is RetrofitException)
                            handleError(it, null, null)
                    }
                )
        )
    }
    override fun saveSection(sectionId: Int, subSections: ArrayList<InfoItemModel>) {
        (getView() as VerifyEmailView).showLoading()
        getCompositeDisposable().add(
            getDataManager().updateDetails(getDataManager().getAccessToken(), sectionId, buildRequestBody(subSections))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    {
                        // A detached view means the result is dropped, and the loader is not
                        // hidden either.
                        if (!isViewAttached()) return@subscribe

                        (getView() as VerifyEmailView).onResponse(it)
                        (getView() as VerifyEmailView).hideLoading()
                    },
                    {
                        if (!isViewAttached())
                            return@subscribe
                        (getView() as VerifyEmailView).hideLoading()
                        // A 406 only hides the loader. Other Retrofit errors go to handleError
                        // with the sectionId under PARAM_USER_ID and the API_UPDATE_FIELDS tag.
                        if (it is RetrofitException && it.errorCode != 406) {
                            val bundle = Bundle()
                            bundle.putInt("PARAM_USER_ID", sectionId)
                            handleError(it, bundle, "API_UPDATE_FIELDS")
                        }
                    }
                )
        )
    }

    /** Hides the loader and shows the failure, as a failed save does. */
    override fun onUploadFailed(error: RetrofitException) {
        // Nothing is shown once the view is detached.
        if (!isViewAttached()) return
        (getView() as VerifyEmailView).hideLoading()
        handleError(error, null, null)
    }
}
