/*
 * Loads the live-class surveys and submits a user's answers, exposing each request's progress as a
 * Resource in LiveData. fetchSurveys runs as a coroutine on the IO dispatcher and so uses
 * postValue. submitSurvey runs through RxJava on the io scheduler and delivers on the ui
 * scheduler, so it sets values directly. The mutable fields hold the current survey's details and
 * screen flags for callers to set and read; of these, only liveSessionId is read here, when the
 * submit payload is built.
 */
package app.di.providers

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.renleRel.LiveClassSurveyData
import co.valmera.app.data.model.renleRel.LiveClassSurveyQuestionModel
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import co.valmera.app.utils.ErrorLogger
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import schedulers.SchedulerProvider

/**
 * Live-class survey flow: fetches the surveys, submits the answers and holds the
 * survey state used by the screen.
 */
class LiveClassSurveyViewModel @Inject constructor(
    val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseView
) : ViewModel(), BaseView4 {

    var isSurveyShown = false
    var isSurveyCompleted = false

    companion object

    private val _surveyList = MutableLiveData<Resource<LiveClassSurveyData>>()
    val surveyList: LiveData<Resource<LiveClassSurveyData>>
        get() = _surveyList
    private val _submitStatus = MutableLiveData<Resource<BaseResponseModel>>()
    val submitStatus: LiveData<Resource<BaseResponseModel>>
        get() = _submitStatus
    var isLive = false

    var surveyId = ""
    var liveClassId = ""
    var surveyTitle = ""
    var surveyDescription: String? = null
    var surveyTopic: String? = null
    var surveyCreator: String? = null
    var surveyType: String? = null
    var surveyStartTime: String? = null
    var surveyEndTime: String? = null
    /**
     * Sent as-is in every submit payload, so it must hold the real session before submitSurvey is
     * called; otherwise -1 is sent.
     */
    var liveSessionId = -1

    var selectedOption: Int? = -1

    // ===================================================================
    // Submit survey
    // ===================================================================

    fun buildSubmitPayload(questionModelList: ArrayList<LiveClassSurveyQuestionModel>): JsonObject {
        // Produces {"questions": [{"_id", "isRequired", "type", "answerText"}, ...],
        // "liveSessionId": n}, with one entry per question in list order; an empty list gives an
        // empty questions array.
        val jsonObject = JsonObject()
        val jsonArray = JsonArray()
        questionModelList.forEach { surveyQuestion ->
            val questionObject = JsonObject()
            questionObject.addProperty("_id", surveyQuestion.id)
            questionObject.addProperty("isRequired", surveyQuestion.isRequired)
            questionObject.addProperty("type", surveyQuestion.type)
            questionObject.addProperty("answerText", surveyQuestion.answerText)
            jsonArray.add(questionObject)
        }
        jsonObject.add("questions", jsonArray)
        jsonObject.addProperty("liveSessionId", liveSessionId)
        return jsonObject
    }

    /**
     * The surveyId parameter shadows the surveyId property, so the parameter, not the stored
     * field, chooses which survey is saved.
     */
    fun submitSurvey(
        surveyId: String,
        questionModelList: ArrayList<LiveClassSurveyQuestionModel>
    ) {
        // Loading is set synchronously with setValue, so this must be called on the main thread.
        _submitStatus.value = Resource.loading()
        // The request runs on the io scheduler and results come back on the ui scheduler, which
        // lets both callbacks assign value directly. On failure only a RetrofitException is passed
        // into ResourceError; any other throwable becomes a ResourceError holding null.
        val disposable = dataManager.saveSurveyData(
            dataManager.accessToken,
            surveyId,
            buildSubmitPayload(questionModelList)
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { response ->
                    _submitStatus.value = Resource.success(response)
                },
                { throwable ->
                    _submitStatus.value = Resource.error(
                        ResourceError(if (throwable is RetrofitException) throwable else null)
                    )
                }
            )
        // Added so this subscription can be disposed along with the others held in the shared
        // CompositeDisposable.
        compositeDisposable.add(disposable)
    }

    // ===================================================================
    // Fetch surveys
    // ===================================================================

    fun fetchSurveys() {
        // postValue is used here and inside the coroutine because the work runs off the main
        // thread. If loading and the result are both posted before the main thread runs, observers
        // may see only the result.
        _surveyList.postValue(Resource.loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = dataManager.getLiveClassSurveys(
                    dataManager.accessToken,
                    2
                )
                // An unsuccessful HTTP response is treated like a missing body. Success requires
                // body.data.surveyDataList to be non-null, and then the whole data object, not
                // just the list, is published.
                val surveyResponseData = if (response.isSuccessful) {
                    response.body()
                } else null
                val surveyDataList = surveyResponseData?.data?.surveyDataList
                if (surveyDataList != null) {
                    _surveyList.postValue(Resource.success(response.body()?.data))
                } else {
                    _surveyList.postValue(Resource.error(null))
                }
            } catch (e: Exception) {
                _surveyList.postValue(Resource.error(null))
                ErrorLogger.logException(e)
            }
        }
    }

    // ===================================================================
    // Base delegation
    // ===================================================================

    override fun onAuthTokenRefresh(extras: Bundle?, messageType: String?) {
        base.onAuthTokenRefresh(extras, messageType)
    }

    override fun handleError(e: RetrofitException?, extras: Bundle?, messageType: String?) {
        base.handleError(e, extras, messageType)
    }

    override fun getOrganizationData(): OrganizationDetails? = base.getOrganizationData()

    override fun getOrgDetails(refresh: Boolean) {
        base.getOrgDetails(refresh)
    }

    override fun doRetry(extras: Bundle?, messageType: String?) {
        base.doRetry(extras, messageType)
    }

    override fun isCurrentUserStudent(): Boolean = base.isCurrentUserStudent()
}
