/*
 * Presenter for an enquiry screen that loads and edits an enquiry's activities, status, deletion
 * and batch enrolment over the network. Each network method shows loading, builds a Gson body if
 * one is needed, and calls DataManager with the stored access token. Work runs on the io scheduler
 * and is observed on the ui scheduler, and the subscription joins compositeDisposable. Callbacks
 * reach the view only while it is attached. On failure the error goes to handleError with a Bundle
 * of the call's arguments and an API name, and onAuthTokenRefresh uses those same names and keys
 * to replay the call.
 */
package enquiry

import android.os.Bundle

import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.BatchBaseModel
import co.valmera.app.data.model.batch.list.BatchBaseListModel
import co.valmera.app.data.model.enquiry.EnquiryActivity
import co.valmera.app.data.model.enquiry.EnquiryListActivityModel
import co.valmera.app.data.model.enquiry.EnquiryStatus
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.CurrencyUtils
import co.valmera.app.utils.DateUtils

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList
import java.util.Calendar

import javax.inject.Inject

import schedulers.SchedulerProvider

/**
 * All collaborators come through injection and are handed to BasePresenter, which supplies view,
 * dataManager, schedulerProvider, compositeDisposable, isViewAttached and handleError.
 */
class EnquiryPresenter @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider,
                                           compositeDisposable: CompositeDisposable) :
        BasePresenter<EnquiryView>(dataManager, schedulerProvider, compositeDisposable), EnquiryMvpPresenter {


    /**
     * Enrols the enquiry's person into every given batch in one request; on success the view is
     * told through onStudentAdded.
     */
    override fun addStudentToBatches(name: String?, mobile: String?, batches: ArrayList<BatchBaseModel?>?, enquiryId: Int) {
        view.showLoading()
        val json = buildAddStudentRequest(name, mobile, batches, enquiryId)

        val apiCall: Observable<BaseResponseModel> = dataManager
                .addStudentToMultipleBatches(dataManager.accessToken, json)
                .subscribeOn(schedulerProvider.io())

        val observable: Observable<BaseResponseModel> = apiCall
                .observeOn(schedulerProvider.ui())

        compositeDisposable.add(observable.subscribe({
            // A detached view returns early, so hideLoading is skipped as well.
            if (!isViewAttached) return@subscribe
            view.hideLoading()
            view.onStudentAdded()
        }, {
            if (!isViewAttached) return@subscribe
            view.hideLoading()
            // These keys must match the ones the API_ADD_STUDENT branch of onAuthTokenRefresh
            // reads back, or the replayed call gets null or 0 values.
            val bundle = Bundle().apply {
                putString("PARAM_NAME", name)
                putString("PARAM_MOBILE", mobile)
                putInt("param_enquiry_id", enquiryId)
                putParcelableArrayList("PARAM_BATCHES", batches)
            }
            handleError((it as RetrofitException), bundle,
                    "API_ADD_STUDENT")
        }))
    }

    /**
     * Sends the new status to the server and hands the same status object back to the view on
     * success.
     */
    override fun updateEnquiryStatus(enquiryId: Int, status: EnquiryStatus?, caretakerTutorId: Int) {
        view.showLoading()
        val json = buildStatusRequest(status)

        // A caretaker id of -1 means "none" and is passed to DataManager as null; any other value
        // is passed through unchanged.
        val apiCall: Observable<BaseResponseModel> = dataManager
                .updateEnquiry(dataManager.accessToken, enquiryId, json, caretakerTutorId.takeIf { it != -1 })
                .subscribeOn(schedulerProvider.io())

        val observable: Observable<BaseResponseModel> = apiCall
                .observeOn(schedulerProvider.ui())

        compositeDisposable.add(observable.subscribe({
            if (!isViewAttached) return@subscribe
            view.hideLoading()
            view.onEnquiryStatusUpdated(status)
        }, {
            if (!isViewAttached) return@subscribe
            view.hideLoading()
            val bundle = Bundle().apply {
                putInt("param_enquiry_id", enquiryId)
                putParcelable("param_enquiry_status", status)
                // The raw id, including -1, is stored so that a replay goes through the same
                // takeIf mapping.
                putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId)
            }
            handleError((it as RetrofitException), bundle,
                    "Update_Enquiry_Status_API")
        }))
    }

    /**
     * Returns null when either the calendar or its time is null; otherwise formats the epoch
     * millis with DateUtils.formatMillis.
     */
    override fun formatDate(calendar: Calendar?): String? {
        return calendar?.run {
            this.time?.run {
                DateUtils.formatMillis(this.time)
            }
        }
    }

    /**
     * Only the year, month, day, hour and minute are overwritten, so seconds and milliseconds stay
     * at the moment newTime was created. For example, at 10:30:45 today, asking for today at 10:30
     * gives 10:30:45 and counts as past whenever now is at least one millisecond later.
     */
    override fun isPastDateTime(dateCalendar: Calendar, hour: Int, minute: Int): Boolean {
        val newTime = Calendar.getInstance().apply {
            set(Calendar.YEAR, dateCalendar.get(Calendar.YEAR))
            set(Calendar.MONTH, dateCalendar.get(Calendar.MONTH))
            set(Calendar.DAY_OF_MONTH, dateCalendar.get(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }

        // now is read after newTime is built, so it is never earlier. The strict before() returns
        // false only when both fall in the same millisecond.
        val now = Calendar.getInstance()
        return newTime.time.before(now.time)
    }

    /**
     * Fetches the activity list. This is also the refresh step after an activity is added or
     * updated.
     */
    override fun loadEnquiryActivities(enquiryId: Int, caretakerTutorId: Int) {
        view.showLoading()
        val apiCall: Observable<EnquiryListActivityModel> = dataManager
                .getEnquiryActivitiesV2(dataManager.accessToken, enquiryId,caretakerTutorId.takeIf { it != -1 })
                .subscribeOn(schedulerProvider.io())
        val observable: Observable<EnquiryListActivityModel> =
                apiCall.observeOn(schedulerProvider.ui())

        compositeDisposable.add(observable.subscribe({
            if (!isViewAttached) return@subscribe
            view.hideLoading()

            view.showEnquiryActivities(it)
        }, {
            if (!isViewAttached) return@subscribe
            view.hideLoading()
            val extras = Bundle().apply {
                putInt("param_enquiry_id", enquiryId)
                putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId)
            }
            handleError(
                    (it as RetrofitException), extras,
                    "Get_Enquiry_Activities_API"
            )
        }))
    }

    /**
     * Loads batches for which the user can manage students, in the offline mode value. A caretaker
     * id equal to the current tutor becomes -1 and is then sent as null.
     */
    override fun loadBatches() {
        var caretakerTutorId = getCurrentEnquiryCaretakerId()
        // When the user is not a tutor, getCurrentTutorId returns -1. In that case a caretaker id
        // of -1 matches it and stays -1.
        if (caretakerTutorId == getCurrentTutorId())
            caretakerTutorId = -1

        view.showLoading()
        val apiCall =
                dataManager.doCaretakerBatchesApiCall(dataManager.accessToken, AppConstants.StudentPermission.CAN_MANAGE_STUDENTS.value,
                        CurrencyUtils.Mode.OFFLINE.value, caretakerTutorId.takeIf { it != -1 })
                        .subscribeOn(schedulerProvider.io())
        val observable: Observable<BatchBaseListModel> = apiCall
                .observeOn(schedulerProvider.ui())

        compositeDisposable.add(observable.subscribe(
                {
                    if (!isViewAttached) return@subscribe
                    view.hideLoading()
                    view.showBatches(it.data)
                },
                {
                    if (!isViewAttached) return@subscribe
                    view.hideLoading()
                    // No Bundle is kept, because the BATCH_LIST_API replay recomputes the
                    // caretaker id itself.
                    handleError((it as RetrofitException), null, "BATCH_LIST_API")
                }
        ))
    }

    /**
     * On success a confirmation message is shown and the view is finished.
     */
    override fun deleteEnquiry2(enquiryId: Int, caretakerTutorId: Int) {
        view.showLoading()
        val apiCall: Observable<BaseResponseModel> = dataManager
                .deleteEnquiry(dataManager.accessToken, enquiryId, caretakerTutorId.takeIf { it != -1 })
                .subscribeOn(schedulerProvider.io())

        val observable: Observable<BaseResponseModel> = apiCall
                .observeOn(schedulerProvider.ui())

        compositeDisposable.add(observable.subscribe({
            if (!isViewAttached) return@subscribe
            view.hideLoading()
            view.showMessage(R.string.enquiry_deletion_msg)
            view.finish()
        }, {
            if (!isViewAttached) return@subscribe
            view.hideLoading()
            val bundle = Bundle().apply {
                putInt("param_enquiry_id", enquiryId)
                putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId)
            }
            handleError((it as RetrofitException), bundle, "Delete_Enquiry_API")
        }))
    }

    /**
     * The activity gets only a new status string. On success the whole list is reloaded rather
     * than patched, and that reload shows its own loading.
     */
    override fun updateEnquiryActivity2(enquiryId: Int, activityId: Int, status: String?, caretakerTutorId: Int) {
        view.showLoading()
        val json = buildActivityStatusRequest(status)
        val apiCall: Observable<BaseResponseModel> = dataManager
                .updateEnquiryActivity(dataManager.accessToken, enquiryId, activityId, json,caretakerTutorId.takeIf { it != -1 })
                .subscribeOn(schedulerProvider.io())

        val observable: Observable<BaseResponseModel> = apiCall
                .observeOn(schedulerProvider.ui())

        compositeDisposable.add(observable.subscribe({
            if (!isViewAttached) return@subscribe
            view.hideLoading()
            loadEnquiryActivities(enquiryId,caretakerTutorId)
        }, {
            if (!isViewAttached) return@subscribe
            view.hideLoading()
            val bundle = Bundle().apply {
                putInt("param_enquiry_id", enquiryId)
                putInt("param_activity_id", activityId)
                putString("param_activity_status", status)
                putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId)
            }
            handleError((it as RetrofitException), bundle, "Update_Activity_API")
        }))
    }

    /**
     * The run receiver is not used, so a null param still sends a request. In that case "type" and
     * "time" are null in the JSON.
     */
    override fun addEnquiryActivity2(enquiryId: Int, param: EnquiryActivity?, caretakerTutorId: Int) {
        view.showLoading()
        param.run {
            val json = createActivityRequest(param)

            val apiCall: Observable<BaseResponseModel> = dataManager
                    .addEnquiryActivity(dataManager.accessToken, enquiryId, json,caretakerTutorId.takeIf { it != -1 })
                    .subscribeOn(schedulerProvider.io())

            val observable: Observable<BaseResponseModel> = apiCall
                    .observeOn(schedulerProvider.ui())

            compositeDisposable.add(observable.subscribe({
                if (!isViewAttached) return@subscribe
                view.hideLoading()
                loadEnquiryActivities(enquiryId,caretakerTutorId)

            }, {
                if (!isViewAttached) return@subscribe
                view.hideLoading()
                val bundle = Bundle().apply {
                    putInt("param_enquiry_id", enquiryId)
                    putParcelable("param_enquiry_activity", param)
                    putInt("ENQUIRY_CARETAKER_TUTOR_ID", caretakerTutorId)
                }
                handleError((it as RetrofitException), bundle, "Add_Activity_API")
            }))
        }
    }

    /**
     * A null format returns null without calling DateUtils. Otherwise the date is converted from
     * format to DateUtils.DISPLAY_FORMAT.
     */
    override fun toDisplayDate(date: String?, format: String?): String? {
        return format?.run {
            DateUtils.convertFormat(date, format, DateUtils.DISPLAY_FORMAT)
        }
    }

    /**
     * Mirrors toDisplayDate but targets DateUtils.SERVER_FORMAT.
     */
    override fun toServerDate(date: String?, format: String?): String? =
            format?.let {
                return@let DateUtils.convertFormat(date, it, DateUtils.SERVER_FORMAT)
            }

    /**
     * Replays the call named by apiName using the arguments saved in bundle when it failed. A null
     * apiName or an unknown name does nothing. Every branch except BATCH_LIST_API also does
     * nothing when bundle is null. A missing int key reads as 0 through Bundle's default.
     */
    override fun onAuthTokenRefresh(bundle: Bundle?, apiName: String?) {
        apiName?.let {
            when (it) {
                "Delete_Enquiry_API" -> bundle?.run {
                    val caretakerId = this.getInt("ENQUIRY_CARETAKER_TUTOR_ID")
                    deleteEnquiry2(this.getInt("param_enquiry_id"),
                            caretakerId)
                }
                "Update_Enquiry_Status_API" -> bundle?.run {
                    val caretakerId = this.getInt("ENQUIRY_CARETAKER_TUTOR_ID")

                    updateEnquiryStatus(this.getInt("param_enquiry_id"),
                            this.getParcelable<EnquiryStatus>("param_enquiry_status"),
                            caretakerId)
                }
                "Update_Activity_API" -> bundle?.run {
                    val caretakerId = this.getInt("ENQUIRY_CARETAKER_TUTOR_ID")
                    updateEnquiryActivity2(this.getInt("param_enquiry_id"),
                            this.getInt("param_activity_id"),
                            this.getString("param_activity_status"),
                            caretakerId)
                }
                "Add_Activity_API" -> bundle?.run {
                    val caretakerId = this.getInt("ENQUIRY_CARETAKER_TUTOR_ID")

                    addEnquiryActivity2(this.getInt("param_enquiry_id"),
                            this.getParcelable<EnquiryActivity>("param_enquiry_activity"),
                            caretakerId)
                }

                "Get_Enquiry_Activities_API" -> bundle?.run {
                    val caretakerId = this.getInt("ENQUIRY_CARETAKER_TUTOR_ID")
                    loadEnquiryActivities(this.getInt("param_enquiry_id"),caretakerId)
                }

                "API_ADD_STUDENT" -> bundle?.run {
                    // Unlike the other branches, no caretaker id is read here, because
                    // addStudentToBatches takes none.
                    addStudentToBatches(this.getString("PARAM_NAME"),
                            this.getString("PARAM_MOBILE"),
                            this.getParcelableArrayList("PARAM_BATCHES"),
                            this.getInt("param_enquiry_id"))
                }
                "BATCH_LIST_API" -> loadBatches()
            }
        }
    }

    /**
     * Builds the add-activity body. The activity's endTime is parsed with
     * DateUtils.getDefaultFormat() and rewritten as "yyyy-MM-dd HH:mm:ss" under the "time" key.
     */
    fun createActivityRequest(activity: EnquiryActivity?): JsonObject {
        val json = JsonObject()
        json.addProperty("type", activity?.type)
        json.addProperty("time", DateUtils.convertFormat(activity?.endTime, DateUtils.getDefaultFormat(), "yyyy-MM-dd HH:mm:ss"))
        return json
    }

    /**
     * Wraps the raw status string. Gson stores a null status as a JSON null under "status".
     */
    fun buildActivityStatusRequest(status: String?): JsonObject {
        val json = JsonObject()
        json.addProperty("status", status)
        return json
    }

    /**
     * Sends the enum's value field, or a JSON null when status is null.
     */
    fun buildStatusRequest(status: EnquiryStatus?): JsonObject {
        val json = JsonObject()
        json.addProperty("status", status?.value)
        return json
    }

    /**
     * Builds the enrolment body, with batch codes in order under batchCodeColl. A null list yields
     * an empty array, and a null element adds a null code.
     */
    fun buildAddStudentRequest(name: String?, mobile: String?, batches: ArrayList<BatchBaseModel?>?, enquiryId: Int): JsonObject {
        val jsonObject = JsonObject()
        val arrBatches = JsonArray()
        if (batches != null) {
            for (i in batches) {
                arrBatches.add(i?.batchCode)
            }
        }
        // strips spaces and dashes, then trims control characters and blanks
        val mobileNo = mobile?.replace(" ", "")?.replace("-", "")?.trim { it <= ' ' }
        // enquiryId is always sent, even when it came back as 0 from a replay Bundle without that
        // key.
        jsonObject.addProperty("enquiryId", enquiryId)
        jsonObject.add("batchCodeColl", arrBatches)
        jsonObject.addProperty("name", name)
        // Without organizationDetails, neither mobile nor countryExt is added. With it, countryISO
        // is prefixed directly with no separator. For example, "98-765 43210" becomes countryISO
        // followed by "9876543210".
        organizationDetails?.run {
            jsonObject.addProperty("mobile", this.countryISO + (mobileNo))
            jsonObject.addProperty("countryExt", this.countryISO)
        }
        // email is always sent as an empty string.
        jsonObject.addProperty("email", "")
        return jsonObject
    }

    /**
     * Returns the stored tutorId only for the TUTOR user type, and -1 for any other type.
     * loadBatches depends on this -1.
     */
    override fun getCurrentTutorId(): Int =
            if (dataManager.currentUserType == AppConstants.UserType2.TUTOR.value) dataManager.tutorId else -1

    companion object
}
