/*
 * Holds the state of a customer feedback screen by fetching a feedback question and submitting the
 * collected answers through DataManager. Each request runs on the io scheduler and publishes
 * loading, success or error as a Resource in LiveData on the ui scheduler. Answers build up in one
 * JsonArray as buildAnswer is called, and buildSubmitBody pairs them with rootQuestionId. So
 * setRootQuestionId and the buildAnswer calls must come before submitFeedback. The BaseView4
 * methods hand off to the injected BaseView.
 */
package chat.adapter

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.UserBaseModel
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.feedback.CustomerFeedbackResponseModel
import co.valmera.app.data.model.feedback.Option
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import javax.inject.Inject
import schedulers.SchedulerProvider

class FeedbackViewModel @Inject constructor (private val dataManager: DataManager,
    private val compositeDisposable: io.reactivex.disposables.CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val base: BaseView,
    private val application: Application) : ViewModel(), BaseView4 {

    private val questionState: MutableLiveData<Resource<CustomerFeedbackResponseModel>> = MutableLiveData()

    private val submitState: MutableLiveData<Resource<BaseResponseModel>> = MutableLiveData()

    private var deeplink: DeeplinkModel? =  null
    fun getDeeplink(): DeeplinkModel? = deeplink
    fun setDeeplink(deeplink: DeeplinkModel?) {this.deeplink = deeplink}

    /**
     * Nothing in this class removes entries, so every buildAnswer call stays in what
     * submitFeedback sends.
     */
    private val answers: JsonArray = JsonArray()

    private var rootQuestionId: Int? = null
    fun setRootQuestionId(rootQuestionId: Int?) {  this.rootQuestionId = rootQuestionId}

    private var remark: String? = null
    fun getRemark() = this.remark
    fun setRemark(remark: String?) { this.remark = remark }

    /**
     * answered and remark are only stored and returned here, and no method in this class reads
     * them.
     */
    private var answered: Boolean = false
    fun isAnswered() = this.answered
    fun setAnswered(answered: Boolean) { this.answered = answered }

    fun getQuestionState(): LiveData<Resource<CustomerFeedbackResponseModel>> = questionState

    fun getSubmitState(): LiveData<Resource<BaseResponseModel>> = submitState

    /**
     * Appends the built object to answers and also returns it. For questionId 5 and options with
     * ids 3 and 7 it yields {"questionId":5,"optionIds":[3,7]}, with the ids in HashSet iteration
     * order rather than tap order. An empty set gives an empty optionIds array.
     */
    fun buildAnswer(questionId: Int, answerSet: HashSet<Option>): JsonObject {
        val options = JsonArray()
        answerSet.forEach {
            options.add(it.id)
        }
        val json = JsonObject().apply {
            addProperty("questionId", questionId)
            add("optionIds", options)
        }
        answers.add(json)
        return json
    }

    /**
     * A null rootQuestionId becomes a JSON null. answers is added as the same array instance, so
     * answers built later also show up in a body already returned.
     */
    fun buildSubmitBody(): JsonObject {
        val body = JsonObject()
        body.addProperty("rootFeedBackQuestionId", rootQuestionId)
        body.add("answers", answers)
        return body
    }

    fun submitFeedback() {
        submitState.value = Resource.loading()
        compositeDisposable.add(dataManager.submitCustomerFeedback(dataManager.accessToken, buildSubmitBody())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                submitState.value = Resource.success(it)
            }, {
                // Errors that are not a RetrofitException reach ResourceError as null.
                submitState.value = Resource.error(ResourceError((it as? RetrofitException)))
            }))
    }

    fun loadFeedbackQuestion(questionId: String = "") {
        questionState.value = Resource.loading()
        compositeDisposable.add(dataManager.getFeedbackQuestion(dataManager.accessToken, questionId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                // A null feedback model and a model with null options both end as an error with no
                // ResourceError.
                if (it.customerFeedbackModel?.options == null) {
                    questionState.value = Resource.error(null)
                } else {
                    questionState.value = Resource.success(it)
                }
            }, {
                questionState.value = Resource.error(ResourceError((it as? RetrofitException)))
            }))
    }

    /**
     * The BaseView4 calls are all forwarded unchanged to base.
     */
    override fun doRetry(bundle: Bundle?, tag: String?) {
        base.doRetry(bundle, tag)
    }

    override fun getCurrentUser(): UserBaseModel? {
        return base.getCurrentUser()
    }

    override fun getOrgDetails(refreshUI: Boolean) {
        base.getOrgDetails(refreshUI)
    }

    override fun handleError(error: RetrofitException?, bundle: Bundle?, tag: String?) {
        base.handleError(error, bundle, tag)
    }

    override fun onAuthTokenRefresh(bundle: Bundle?, tag: String?) {
        base.onAuthTokenRefresh(bundle,tag)
    }

    companion object


}
