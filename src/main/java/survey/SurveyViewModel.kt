/*
 * Fetches a survey, submits answers to it and loads dependent options for multi-level questions,
 * and reports each step through its own LiveData as a Resource that moves from loading to success
 * or error. All three requests use the saved access token, run on the io scheduler and post their
 * results on the ui scheduler. Before a save, buildSurveyBody merges the chosen option ids and the
 * typed answers into one questions JSON array. Errors are wrapped in a ResourceError that holds
 * the RetrofitException, or null for any other failure.
 */
package survey

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.kycSurvey.MultiLevelDropDownModel
import co.valmera.app.data.model.kycSurvey.SurveyQuestionModel
import co.valmera.app.data.model.kycSurvey.SurveyQuestionOptions
import co.valmera.app.data.model.kycSurvey.SurveyResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.BaseView4
import co.valmera.app.ui.base.Resource
import co.valmera.app.ui.base.ResourceError
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import schedulers.SchedulerProvider

/**
 * BaseView4 calls are delegated to the injected baseView.
 */
class SurveyViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val compositeDisposable: CompositeDisposable,
    private val schedulerProvider: SchedulerProvider,
    private val baseView: BaseView
) : ViewModel(), BaseView4 by baseView {

    init {
        // Registers this ViewModel with the delegate as soon as it is built.
        baseView.attachViewModel(this)
    }

    private val surveyData: MutableLiveData<Resource<ArrayList<SurveyQuestionModel>?>> = MutableLiveData()
    private val saveData: MutableLiveData<Resource<BaseResponseModel?>> = MutableLiveData()
    /**
     * Each value pairs the caller's index with the options loaded for it.
     */
    private val multiLevelData: MutableLiveData<Resource<Pair<Int, ArrayList<SurveyQuestionOptions>?>>> = MutableLiveData()

    fun getMultiLevelData(): LiveData<Resource<Pair<Int, ArrayList<SurveyQuestionOptions>?>>> {
        return multiLevelData
    }

    /**
     * surveyId may be null and is passed on unchanged.
     */
    fun fetchSurvey(surveyId: String?) {
        surveyData.value = Resource.loading()
        compositeDisposable.add(
            dataManager.getSurveyData(dataManager.getAccessToken(), surveyId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // An exception thrown while publishing the data is printed instead of reaching
                    // the error handler.
                    try {
                        surveyData.value = Resource.success(it.data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }) {
                    surveyData.setValue(
                        Resource.error(
                            ResourceError(if (it is RetrofitException) it else null)
                        )
                    )
                }
        )

    }

    fun getSurveyData(): LiveData<Resource<ArrayList<SurveyQuestionModel>?>> = surveyData

    /**
     * Keys in both maps are question ids. A question that has an entry in inputQuestionsData is
     * written once, as text, even if it also has options. Example: {"q1": {"a","b"}, "q2": {"c"}}
     * with {"q2": "hi"} gives q1 with selectedOptions ["a","b"] and q2 with answerText "hi".
     * Entries follow HashMap order.
     */
    fun buildSurveyBody(
        questionsFilledData: HashMap<String, HashSet<String?>>,
        inputQuestionsData: HashMap<String, String?>
    ): JsonObject {
        val jsonObject = JsonObject()
        val questions = JsonArray()

        //  updating questions via options
        for ((questionId, options) in questionsFilledData) {
            // checking if not an input field
            if (!inputQuestionsData.containsKey(questionId)) {
                val alternatives = JsonArray()
                for (optionId in options) {
                    // A null option id is added as JSON null.
                    alternatives.add(optionId)
                }
                val question = JsonObject()
                question.addProperty("_id", questionId)
                question.add("selectedOptions", alternatives)
                questions.add(question)
            }
        }

        //  updating questions via [Open ended input fields]
        for ((questionId, answerText) in inputQuestionsData) {
            val question = JsonObject()
            question.addProperty("_id", questionId)
            // A null answer is sent as an empty string, so every open-ended question carries
            // answerText.
            question.addProperty("answerText", answerText ?: "")
            questions.add(question)
        }
        jsonObject.add("questions", questions)
        return jsonObject
    }

    fun getSaveData(): LiveData<Resource<BaseResponseModel?>> = saveData

    fun saveSurvey(
        selectedQuestions: HashMap<String, HashSet<String?>>,
        filledInputQuestions: HashMap<String, String?>,
        surveyId: String?
    ) {
        // The body is built at call time, so later edits to the caller's maps do not change this
        // request.
        saveData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.saveSurveyData(
                dataManager.getAccessToken(),
                surveyId,
                buildSurveyBody(selectedQuestions, filledInputQuestions)
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ saveData.value = Resource.success(it) }) {
                    saveData.value =
                        Resource.error(
                            ResourceError(if (it is RetrofitException) it else null)
                        )
                }
        )
    }


    fun fetchMultiLevelSurvey(surveyId: String, questionId: String?, optionId: String, index: Int) {
        multiLevelData.setValue(Resource.loading())
        compositeDisposable.add(
            dataManager.getMultiLevelSurvey(
                dataManager.getAccessToken(),
                surveyId,
                questionId,
                optionId
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    // The index sent by the caller comes back unchanged with the options, so the
                    // observer gets both the index and its options.
                    multiLevelData.value = Resource.success(Pair(index, it.data.options))
                }) {
                    multiLevelData.value = Resource.error(
                        ResourceError(if (it is RetrofitException) it else null)
                    )
                }
        )
    }

}
