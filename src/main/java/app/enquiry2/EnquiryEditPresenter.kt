/*
 * Sends an edited enquiry to the server and reports the outcome to an attached EnquiryEditView.
 * editEnquiry2 shows loading, runs the request on the io scheduler, and delivers the result on the
 * ui scheduler. On a RetrofitException it packs the enquiry and tutor id into a Bundle for
 * handleError, and onAuthTokenRefresh unpacks that Bundle to replay the call.
 */
package app.enquiry2

import android.os.Bundle
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.enquiry.Enquiry
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

class EnquiryEditPresenter @Inject constructor(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider,
    compositeDisposable: CompositeDisposable
) : BasePresenter<EnquiryEditView>(dataManager, schedulerProvider, compositeDisposable), EnquiryEditContract {

    companion object {
        const val KEY_ENQUIRY_TUTOR_ID = "ENQUIRY_CARETAKER_TUTOR_ID"
    }

    /**
     * The enquiry id is not part of the body because it is passed to editEnquiry separately, and
     * sendSms is sent under the key sendSMS.
     */
    private fun buildEnquiryBody(enquiry: Enquiry): JsonObject = JsonObject().apply {
        addProperty("name", enquiry.name)
        addProperty("mobile", enquiry.mobile)
        addProperty("subject", enquiry.subject)
        addProperty("assignedLead", enquiry.assignedLead)
        addProperty("source", enquiry.source)
        addProperty("notes", enquiry.notes)
        addProperty("createdAt", enquiry.createdAt)
        addProperty("sendSMS", enquiry.sendSms)
    }

    // Tutors edit on their own behalf; any other user type sends -1 (no caretaker tutor).
    override fun getCaretakerTutorId(): Int {
        return if (getDataManager().currentUserType == AppConstants.UserType2.TUTOR.value) getDataManager().tutorId else -1
    }

    override fun editEnquiry2(enquiry: Enquiry, tutorId: Int) {
        (getView() as EnquiryEditView).showLoading()
        // The subscription is added to the shared CompositeDisposable, and a tutorId of -1 becomes
        // null so that no caretaker tutor is sent.
        getCompositeDisposable().add(
            getDataManager().editEnquiry(getDataManager().accessToken, enquiry.id, buildEnquiryBody(enquiry), if (tutorId == -1) null else tutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(
                    {
                        // Both callbacks check isViewAttached because the response can arrive
                        // after the view has gone, and in that case the loading indicator is left
                        // as it is.
                        if(isViewAttached()) {
                            (getView() as EnquiryEditView).hideLoading()
                            (getView() as EnquiryEditView).showToast(R.string.enquiry_editing_success_msg)
                            (getView() as EnquiryEditView).onEnquiryEdited(enquiry)
                        }
                    },
                    { error ->
                        if(isViewAttached()) {
                            (getView() as EnquiryEditView).hideLoading()
                            val bundle = Bundle().apply {
                                putParcelable("param_enquiry", enquiry)
                                putInt(KEY_ENQUIRY_TUTOR_ID, tutorId)
                            }
                            // Only RetrofitException errors reach handleError; any other error
                            // just hides loading.
                            if (error is RetrofitException)
                                handleError(error, bundle, "Edit_Enquiry_API")
                        }
                    }
                )
        )
    }

    /**
     * Replays the edit only for the tag used in editEnquiry2, reading the same bundle keys. If the
     * enquiry is missing, nothing is retried, and getInt returns 0 if the tutor key is absent.
     */
    override fun onAuthTokenRefresh(params: Bundle?, apiTag: String?) {
        if (apiTag == "Edit_Enquiry_API") {
            if (params != null) {
                val tutorId = params.getInt(KEY_ENQUIRY_TUTOR_ID)
                params.getParcelable<Enquiry>("param_enquiry")?.let { enquiry -> editEnquiry2(
                    enquiry,
                    tutorId) }
            }
        }

    }

}
