/*
 * Loads the tutor and student views of a batch, archives it, deletes its live sessions and study
 * material, and builds display text for the batch screen. Each network action follows one path. It
 * sets a loading Resource on its own LiveData, runs the DataManager call on the io scheduler, and
 * posts success or error back on the ui scheduler. On a RetrofitException, the failure saves its
 * inputs in a Bundle and passes them to handleError under an api name, which onAuthTokenRefresh
 * matches later to replay the call. Every subscription is added to the shared CompositeDisposable.
 */
package app.injection.application

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.StudentBaseModel
import co.valmera.app.data.model.batch.list.BatchDetailResponseModel
import co.valmera.app.data.model.batch.list.BatchList
import co.valmera.app.data.model.batch.overview.Timing
import co.valmera.app.data.model.batch.settings.BatchOwner
import co.valmera.app.data.model.common.deeplink.ParamList
import co.valmera.app.data.model.days.Day
import co.valmera.app.data.model.notices.history.NoticeHistory
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DateUtils2.DateFormatter
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import javax.inject.Inject
import schedulers.SchedulerProvider
import sessionrequest.DeleteSessionsRequest

/**
 * BaseView4 members not overridden here are forwarded to the injected base.
 */
class BatchDetailViewModel @Inject constructor(val dataManager: DataManager,
                                               private val compositeDisposable: CompositeDisposable,
                                               private val schedulerProvider: SchedulerProvider,
                                               base: BaseView,
                                               private val application: Application) : ViewModel(), BaseView4 by base {

    /**
     * For the two batch fetches, the api name is also the Bundle key that holds the batch code, so
     * the same string routes the replay and finds its argument.
     */
    private val batchDetailApi = "Get_Batch_Details_API"
    private val studentBatchDetailApi = "Get_Student_Batch_Details_API"
    private val deleteStudyMaterialApi = "DELETE_STUDY_MATERIAL_API"
    /**
     * deleteSession reports failures under this name on both its Agora and OpenVidu paths, so the
     * replay covers both.
     */
    private val DELETE_AGORA_SESSION = "DELETE_AGORA_SESSION"
    private val PARAM_SESSION_ID = "PARAM_SESSION_ID"
    private val PARAM_SESSION_IS_AGORA = "PARAM_SESSION_IS_AGORA"
    private val DELETE_NEW_SESSION = "DELETE_NEW_SESSION"
    /**
     * This is set only when deleteNewSession fails and is read back by onAuthTokenRefresh. A later
     * failure replaces the earlier one.
     */
    private var newSessionParams: ParamList? = null
    private val batchDetailLiveData = MutableLiveData<Resource<*>>()
    private val studentBatchDetailLiveData = MutableLiveData<Resource<*>>()
    /**
     * deleteSession and deleteNewSession both publish here, so an observer cannot tell which of
     * the two produced a state.
     */
    private val deleteSessionLiveData = MutableLiveData<Resource<*>>()
    private val studyMaterialLiveData = MutableLiveData<Resource<*>>()
    private val archiveLiveData = MutableLiveData<Resource<*>>()
    private var batchList: BatchList? = null


    init {
        // This registers the instance with the delegate base.
        base.attachViewModel(this)
    }

    fun setBatchList(batchList: BatchList?) {
        this.batchList = batchList
    }

    fun fetchBatchDetail(batchCode: String?) {
        // The loading state is set synchronously before subscribing, and LiveData.setValue must
        // run on the main thread, so callers must be on it.
        batchDetailLiveData.value = Resource.loading<Any>()
        compositeDisposable.add(dataManager.fetchBatchDetail(dataManager.accessToken, batchCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ batchDetailResponse: BatchDetailResponseModel<BatchList> ->
                    batchDetailLiveData.value = Resource.success<Any>(batchDetailResponse.data)
                }, { throwable ->
                    val params = Bundle()
                    params.putString(batchDetailApi, batchCode)
                    // The error Resource carries no payload. Only a RetrofitException reaches
                    // handleError; any other throwable just leaves the error state.
                    batchDetailLiveData.value = Resource.error<Any>(null)

                    when (throwable) {
                        is RetrofitException -> handleError(throwable, params, batchDetailApi)
                    }
                }))
    }

    fun getBatchDetailLiveData(): LiveData<Resource<*>> {
        return batchDetailLiveData
    }

    fun fetchStudentBatchDetail(batchCode: String?) {
        studentBatchDetailLiveData.value = Resource.loading<Any>()
        // A parentCurrentViewingStudentId of -1 means no student is being viewed, so null is sent
        // instead of an id.
        compositeDisposable.add(dataManager.fetchStudentBatchDetail(dataManager.accessToken, batchCode, if (dataManager.parentCurrentViewingStudentId != -1) dataManager.parentCurrentViewingStudentId else null)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ batchDetailResponse: BatchDetailResponseModel<BatchList> ->
                    studentBatchDetailLiveData.value = Resource.success<Any>(batchDetailResponse.data)
                }, { throwable ->
                    val params = Bundle()
                    params.putString(studentBatchDetailApi, batchCode)
                    studentBatchDetailLiveData.value = Resource.error<Any>(null)

                    when (throwable) {
                        is RetrofitException -> handleError(throwable, params, studentBatchDetailApi)
                    }
                }))
    }

    fun getStudentBatchDetailLiveData(): LiveData<Resource<*>> {
        return studentBatchDetailLiveData
    }

    fun archiveBatch(batchCode: String?, isArchive: Int, isForcefully: Int) {

        archiveLiveData.value = Resource.loading<Any>()
        compositeDisposable.add(dataManager.archivebatch(dataManager.accessToken, archiveBatchParams(batchCode, isArchive, isForcefully))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // Success carries the isArchive value back, so the observer can tell an
                    // archive from an unarchive.
                    archiveLiveData.value = Resource.success<Any>(isArchive)
                }, { throwable ->
                    archiveLiveData.value = Resource.error<Any>(null)
                    // A non-Retrofit throwable becomes null here. No Bundle or api name is passed,
                    // so onAuthTokenRefresh has no branch that replays an archive.
                    handleError(throwable as? RetrofitException, null, null)
                }))
    }

    fun getArchiveLiveData(): LiveData<Resource<*>> {
        return archiveLiveData
    }

    fun deleteSession(sessionId: Int?, isAgora: Int?) {
        deleteSessionLiveData.value = Resource.loading<Any>()
        // For example, isAgora null or any value other than the Agora type goes to the OpenVidu
        // endpoint with an isAgora body. A matching value goes to the Agora endpoint, which takes
        // no body.
        val observable: Observable<BaseResponseModel> = if (isAgora == null || isAgora != AppConstants.LiveClassType.AGORA.liveClassType) {
            dataManager.deleteOpenViduSession(dataManager.accessToken, sessionId, deleteSessionParams(isAgora))
        } else {
            dataManager.deleteAgoraSession(dataManager.accessToken, sessionId)
        }


        compositeDisposable.add(observable.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    deleteSessionLiveData.value = Resource.success<Any>(true)
                }, { throwable ->
                    val params = Bundle()
                    if (sessionId != null) {
                        params.putInt(PARAM_SESSION_ID, sessionId)
                    }
                    // A null isAgora is saved as 0 so the replay always finds an int under this
                    // key.
                    params.putInt(PARAM_SESSION_IS_AGORA, isAgora ?: 0)
                    deleteSessionLiveData.value = Resource.error<Any>(null)
                    when (throwable) {
                        is RetrofitException -> handleError(throwable, params, DELETE_AGORA_SESSION)
                    }
                }))
    }

    fun deleteStudyMaterial(batchCode: String?) {
        studyMaterialLiveData.value = Resource.loading<Any>()
        // The material is removed by posting an empty batchStudyMaterialUrl through the same
        // endpoint that sets it.
        compositeDisposable.add(dataManager.postStudyMaterial(dataManager.accessToken, batchCode, studyMaterialParams())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // This clears the URL on the cached BatchList so anything holding that object
                    // sees no material. It does nothing if setBatchList was never called or got
                    // null.
                    batchList?.batchStudyMaterialUrl = ""
                    studyMaterialLiveData.value = Resource.success<Any>(true)
                }, { throwable ->
                    val params = Bundle()
                    // This literal key must match the one read back in onAuthTokenRefresh.
                    params.putString("param_batch_code", batchCode)
                    studyMaterialLiveData.value = Resource.error<Any>(null)
                    when (throwable) {
                        is RetrofitException -> handleError(throwable, params, deleteStudyMaterialApi)
                    }
                }))
    }

    fun getStudyMaterialLiveData(): LiveData<Resource<*>> {
        return studyMaterialLiveData
    }

    fun getDeleteSessionLiveData(): LiveData<Resource<*>> {
        return deleteSessionLiveData
    }

    fun isCurrentTutor(tutorId: Int): Boolean {
        // Compares against the tutor id held by the DataManager.
        return tutorId == dataManager.tutorId
    }

    override fun onAuthTokenRefresh(data: Bundle?, apiName: String?) {
        if (apiName == DELETE_AGORA_SESSION) {
            // Older session deletions store their retry data under this one key, so a refreshed
            // token replays them through deleteSession. A missing session id reads back as 0,
            // and a missing type reads back as -1, which selects the OpenVidu path.
            data?.run { deleteSession(getInt(PARAM_SESSION_ID), getInt(PARAM_SESSION_IS_AGORA, -1)) }
        } else {
            // Unknown api names are ignored. If data is null, the fetches are replayed with a null
            // batch code.
            when (apiName) {
                batchDetailApi -> {
                    fetchBatchDetail(data?.getString(batchDetailApi))
                }
                studentBatchDetailApi -> {
                    fetchStudentBatchDetail(data?.getString(studentBatchDetailApi))
                }
                deleteStudyMaterialApi -> {
                    deleteStudyMaterial(data?.getString("param_batch_code"))
                }
                DELETE_NEW_SESSION -> {
                    // This replays the last failed new-session deletion. Nothing happens if none
                    // has failed.
                    newSessionParams?.let { deleteNewSession(it) }
                }
            }
        }
    }

    /**
     * For example, ("B1", 1, 0) yields {"batchCode":"B1","isArchive":1,"isForcefully":0}.
     */
    private fun archiveBatchParams(batchCode: String?, isArchive: Int, isForcefully: Int): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("batchCode", batchCode)
        jsonObject.addProperty("isArchive", isArchive)
        jsonObject.addProperty("isForcefully", isForcefully)
        return jsonObject
    }

    private fun deleteSessionParams(isAgora: Int?): JsonObject {
        val jsonObject = JsonObject()
        // Gson stores a null number as JsonNull, so a null isAgora is sent as "isAgora": null.
        jsonObject.addProperty("isAgora", isAgora)
        return jsonObject
    }

    private fun studyMaterialParams(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("batchStudyMaterialUrl", "")
        return jsonObject
    }

    fun formatNoticeByline(announcement: NoticeHistory): String {
        // The pieces are joined with no added separators, so any spacing must come from the by and
        // on strings. The time is parsed with an ISO-style UTC pattern.
        return application.getString(R.string.by) +
                announcement.tutorName +
                application.getString(R.string.on) +
                DateFormatter.format(announcement.time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateFormatter.zone)
    }

    /**
     * Builds a short list of names only when batchFaculties and the list size agree. For example,
     * ["Ann Lee", "Bo", "Cy Moe"] with 3 gives "Ann, Bo" + and_space + "Cy".
     */
    fun facultyNames(facultyList: ArrayList<BatchOwner>, batchFaculties: Int): String? {
        var str: String? = null
        when (batchFaculties) {
            // When the count is 1 the full name is kept. In every other case only first words are
            // used.
            1 -> if (facultyList.size == 1) {
                str = facultyList[0].name
            }
            2 -> if (facultyList.size == 2) {
                str = joinFirstWords(facultyList[0].name, facultyList[1].name)
            }
            3 -> if (facultyList.size == 3) {
                str = firstWord(facultyList[0].name) + ", " + joinFirstWords(facultyList[1].name, facultyList[2].name)
            }
            else -> if (facultyList.size > 3) {
                // For a count of 7 with four or more owners listed, this gives "Ann, Bo, Cy" +
                // and_space + "4" + others_space. Only the first three names appear, however long
                // the list is.
                str = firstWord(facultyList[0].name) + ", " + firstWord(facultyList[1].name) + ", " + firstWord(facultyList[2].name) + application.getString(R.string.and_space) + (batchFaculties - 3) + application.getString(R.string.others_space)
            }
        }
        return str
    }

    /**
     * The input is trimmed and split on single spaces, so "  Ann Lee" gives "Ann" and a null or
     * blank name gives "".
     */
    private fun firstWord(input: String?): String {
        val str = input.orEmpty().trim()
        val words = str.split(" ")
        return words[0]
    }

    private fun joinFirstWords(one: String?, two: String?): String {
        return firstWord(one) + application.getString(R.string.and_space) + firstWord(two)
    }

    /**
     * This follows the same count-and-size rules and wording as facultyNames. A mismatch in any
     * case returns null.
     */
    fun studentNames(studentList: ArrayList<StudentBaseModel>, batchStudents: Int): String? {
        var str: String? = null
        when (batchStudents) {
            1 -> if (studentList.size == 1) {
                str = studentList[0].name
            }
            2 -> if (studentList.size == 2) {
                str = joinFirstWords(studentList[0].name, studentList[1].name)
            }
            3 -> if (studentList.size == 3) {
                str = firstWord(studentList[0].name) + ", " + joinFirstWords(studentList[1].name, studentList[2].name)
            }
            else -> if (studentList.size > 3) {
                str = firstWord(studentList[0].name) + ", " + firstWord(studentList[1].name) + ", " + firstWord(studentList[2].name) + application.getString(R.string.and_space) + (batchStudents - 3) + application.getString(R.string.others_space)
            }
        }
        return str
    }

    /**
     * Every timing is checked against every day. If two timings share a dayNumber, the later one's
     * start and end win. Days with no matching timing are returned as getDaysList built them.
     */
    fun mapTimingsToDays(timingsList: ArrayList<Timing>): ArrayList<Day> {
        val list = Day.getDaysList(false)
        timingsList.forEach { timing ->
            list.forEach { day ->
                if (timing.day == day.dayNumber) {
                    day.dayStartTime = timing.start
                    day.dayEndTime = timing.end
                    day.isSelected = true
                }
            }
        }
        return list
    }

    fun presentAbsentText(numberPresent: Int, numberAbsent: Int): String? {
        // For example, (12, 3) gives "12" + present_comma + "3" + absent.
        return numberPresent.toString() + application.getString(R.string.present_comma) + numberAbsent + application.getString(R.string.absent)
    }

    /**
     * Deletes through the v3 endpoint using the sessionId and entityName taken from the ParamList,
     * and reports on deleteSessionLiveData.
     */
    fun deleteNewSession(paramList: ParamList){
        deleteSessionLiveData.value = Resource.loading<Any>()
        val request= DeleteSessionsRequest().apply{
            sessionId=paramList.sessionId
            entityName=paramList.entityName
        }
        val observable: Observable<BaseResponseModel> = dataManager.deleteNewSessionV3(dataManager.accessToken,request)

        compositeDisposable.add(observable.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                deleteSessionLiveData.value = Resource.success<Any>(true)
            }, { throwable ->
                val params = Bundle()
                if (paramList.sessionId != null) {
                    params.putInt(PARAM_SESSION_ID, paramList.sessionId!!)
                }
                // Stack type is stored as the numeric live class type read back on retry
                var noadd=0
                // Any stackType other than the two listed, including null, leaves the value at 0.
                when(paramList.stackType){
                    "agora"->noadd=1
                    "hms"->noadd=2
                }
                params.putInt(PARAM_SESSION_IS_AGORA, noadd)

                deleteSessionLiveData.value = Resource.error<Any>(null)
                // The whole ParamList is kept so the replay in onAuthTokenRefresh can rebuild the
                // same request.
                newSessionParams = paramList
                when (throwable) {
                    is RetrofitException -> handleError(throwable, params, DELETE_NEW_SESSION)
                }
            }))
    }
}
