/*
 * Drives an enquiry screen by loading tutors, adding one enquiry and assigning several enquiries
 * through DataManager calls that run on the io scheduler and report back on the ui scheduler. Each
 * call shows loading first, and on success hides it and updates the view. Each subscription goes
 * into the shared CompositeDisposable. On a RetrofitException, the call's arguments are packed
 * into a Bundle and passed with a tag to handleError. onAuthTokenRefresh reads that tag and Bundle
 * back to issue the same call again, so tags and Bundle keys must match on both sides.
 */
package app.enquiry.ui

import android.os.Bundle

import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.enquiry.Enquiry
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import schedulers.SchedulerProvider

class EnquiryPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable) : BasePresenter<EnquiryView>(dataManager, schedulerProvider, compositeDisposable), EnquiryPresenterContract {

    /**
     * Fetches tutors with the stored access token and passes the list to the view only when the
     * response holds one.
     */
    override fun getTutors2() {
        (mvpView as EnquiryView).showLoading()

        compositeDisposable.add(
                dataManager.getTutors(dataManager.accessToken)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            // Once the view is detached, the callback touches nothing, and the
                            // loading state is left as it was.
                            if (!isViewAttached) {
                                return@subscribe
                            }

                            (mvpView as EnquiryView).hideLoading()
                            // A response with no data or no list only hides loading, and setTutors
                            // is not called.
                            if (it.data?.list != null) {
                                (mvpView as EnquiryView).setTutors(it.data?.list)
                            }
                        }, {
                            if (!isViewAttached) {
                                return@subscribe
                            }

                            (mvpView as EnquiryView).hideLoading()

                            // The Bundle stays empty because a retry of this call needs no
                            // arguments.
                            val bundle = Bundle()

                            // Errors that are not a RetrofitException only hide loading and are
                            // not passed to handleError.
                            if (it is RetrofitException) {
                                handleError(it, bundle, "Get_Tutors_API")
                            }
                        }))
    }

    /**
     * A tutor user gets their own tutorId back, and any other user type gets -1, which addEnquiry2
     * treats as "no caretaker tutor".
     */
    override fun getCaretakerTutorId(): Int {
        return if (dataManager.currentUserType == AppConstants.UserType2.TUTOR.value) {
            dataManager.tutorId
        } else {
            -1
        }
    }

    /**
     * Posts the enquiry as JSON built by buildEnquiryJson, and on success shows a message and
     * closes the screen.
     */
    override fun addEnquiry2(enquiry: Enquiry?, caretakerTutorId: Int) {
        (mvpView as EnquiryView).showLoading()

        compositeDisposable.add(
                dataManager.addEnquiry(dataManager.accessToken, buildEnquiryJson(enquiry),
                        if (caretakerTutorId == -1) {
                            null
                        } else {
                            caretakerTutorId
                        })
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            if (!isViewAttached) {
                                return@subscribe
                            }
                            (mvpView as EnquiryView).hideLoading()
                            (mvpView as EnquiryView).showMessage(R.string.enquiry_added)
                            (mvpView as EnquiryView).closeScreen()

                        }, {
                            if (!isViewAttached) {
                                return@subscribe
                            }

                            (mvpView as EnquiryView).hideLoading()

                            val bundle = Bundle()
                            // These two keys are read back by the "Add_Enquiry_API" branch of
                            // onAuthTokenRefresh.
                            bundle.putParcelable("param_enquiry", enquiry)
                            bundle.putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId)

                            if (it is RetrofitException) {
                                handleError(it, bundle, "Add_Enquiry_API")
                            }

                        }))

    }

    override fun assignMultiEnquiry(json: JsonObject) {
        (mvpView as EnquiryView).showLoading()

        // Sends the caller's JSON unchanged, and on success shows the assigned message and closes
        // the screen.
        compositeDisposable.add(dataManager.addMultiAssignLead(dataManager.accessToken, json)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    (mvpView as EnquiryView).hideLoading()
                    (mvpView as EnquiryView).showMessage(R.string.enquiry_assigned)
                    (mvpView as EnquiryView).closeScreen()
                }, {
                    if (!isViewAttached) {
                        return@subscribe
                    }
                    (mvpView as EnquiryView).hideLoading()

                    val bundle = Bundle()
                    // The JSON is stored as text under "param_enquiry" so that onAuthTokenRefresh
                    // can parse it back into a JsonObject.
                    bundle.putString("param_enquiry", json.toString())
                    if (it is RetrofitException) {
                        handleError(it, bundle, "Assign_Multi_Enquiry_API")
                    }
                }))
    }

    /**
     * Maps Enquiry fields onto the request keys, and some names differ, such as recentFollowUpType
     * to followUpType and sendSms to sendSMS. A null enquiry still yields every key, each set to
     * JSON null, because Gson's addProperty stores null as JsonNull.
     */
    fun buildEnquiryJson(enquiry: Enquiry?): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("name", enquiry?.name)
        jsonObject.addProperty("mobile", enquiry?.mobile)
        jsonObject.addProperty("subject", enquiry?.subject)
        jsonObject.addProperty("source", enquiry?.source)
        jsonObject.addProperty("status", enquiry?.status)
        jsonObject.addProperty("assignedLead", enquiry?.assignedLead)
        jsonObject.addProperty("notes", enquiry?.notes)
        jsonObject.addProperty("followUpType", enquiry?.recentFollowUpType)
        jsonObject.addProperty("followUpAt", enquiry?.recentFollowUpTime)
        jsonObject.addProperty("createdAt", enquiry?.createdAt)
        jsonObject.addProperty("sendSMS", enquiry?.sendSms)

        return jsonObject

    }

    // Repeats the request identified by the tag once the auth token has been refreshed
    override fun onAuthTokenRefresh(bundle: Bundle?, tagKey: String?) {
        // A tag that matches no branch is ignored.
        when (tagKey) {
            "Get_Tutors_API" -> {
                getTutors2()
            }

            "Add_Enquiry_API" -> {
                // Without a Bundle, the add-enquiry call is not repeated.
                if (bundle != null) {
                    // Bundle.getInt returns 0 when the key is missing, and 0 is then sent as a
                    // real caretaker id rather than null.
                    val caretakerId = bundle.getInt("ENQUIRY_CARETAKER_TUTOR_ID")

                    addEnquiry2(bundle.getParcelable("param_enquiry"), caretakerId)
                }
            }

            "Assign_Multi_Enquiry_API" -> {
                // Rebuilds the JsonObject from the text saved by assignMultiEnquiry's error
                // handler.
                val json = JsonParser().parse(bundle?.getString("param_enquiry", "")) as JsonObject
                assignMultiEnquiry(json)
            }
        }
    }
}
