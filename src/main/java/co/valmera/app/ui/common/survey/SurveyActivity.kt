/*
 * Fetches the survey by the intent's id and gathers answers in two maps that the adapter's
 * callbacks fill. A nested dropdown's next level is requested with its row position and set back
 * on that row. Options already marked selected in the fetched questions seed both selectedList,
 * which is shared with the adapter, and selectedAnswers, so a survey sent untouched still carries
 * them. Observers are set before the fetch, and submit sends the maps as they stand.
 */
package co.valmera.app.ui.common.survey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.kycSurvey.SurveyQuestionModel
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus
import survey.SurveyCallback
import survey.SurveyQuestionAdapter
import survey.SurveyViewModel

/**
 * The survey a student is asked to answer (the home's active survey, opened through its deeplink
 * SCREEN_SURVEY, paramOne the survey's id): its questions in SurveyQuestionAdapter, the answers
 * kept as the lists report them (options picked, text written, a multi-level dropdown's next
 * level fetched), sent by the submit button through SurveyViewModel. The first commit holds no
 * screen for it: the layout is this build's.
 */
class SurveyActivity : BaseActivity(), SurveyCallback {

    companion object {
        const val PARAM_SURVEY_ID = "PARAM_SURVEY_ID"

        @JvmStatic
        fun createIntent(context: Context, surveyId: String): Intent =
            Intent(context, SurveyActivity::class.java).putExtra(PARAM_SURVEY_ID, surveyId)
    }

    private lateinit var viewModel: SurveyViewModel
    private lateinit var list: RecyclerView
    private var adapter: SurveyQuestionAdapter? = null
    /**
     * Null when the extra is absent; fetchSurvey then gets null, and dropdown requests are
     * skipped.
     */
    private val surveyId by lazy { intent.getStringExtra(PARAM_SURVEY_ID) }

    /** The options picked per question, and the text written per open question. */
    private val selectedAnswers = HashMap<String, HashSet<String?>>()
    private val inputAnswers = HashMap<String, String?>()
    /**
     * Per question id, the option ids picked. This map goes to the adapter, and
     * clearDependentAnswer empties a set in place rather than replacing it.
     */
    private val selectedList = HashMap<String?, HashSet<String>>()
    /**
     * Per question id, the index of its selected option. If options 0 and 2 are both marked
     * selected, the later one, 2, is kept.
     */
    private val preSelectedRadio = HashMap<String?, Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, and so before vmFactory is read below.
        getActivityInjector().injectSurveyActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey)
        list = findViewById(R.id.rv_questions)
        list.layoutManager = LinearLayoutManager(this)
        viewModel = ViewModelProvider(this, vmFactory)[SurveyViewModel::class.java]

        viewModel.getSurveyData().observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    showQuestions(resource.data ?: ArrayList())
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    onError(resource.error?.message)
                }
            }
        }
        viewModel.getMultiLevelData().observe(this) { resource ->
            if (resource.status == ResourceStatus.SUCCESS) {
                // Some replies are dropped: those whose position is at or past the row count (e.g.
                // position 5 with 3 rows), and any that come before the adapter exists, when the
                // count is 0.
                resource.data?.let { (position, options) ->
                    if (position < (adapter?.itemCount ?: 0)) adapter?.setOptions(position, options ?: ArrayList())
                }
            } else if (resource.status == ResourceStatus.ERROR) {
                onError(resource.error?.message)
            }
        }
        viewModel.getSaveData().observe(this) { resource ->
            when (resource.status) {
                ResourceStatus.LOADING -> showLoading()
                ResourceStatus.SUCCESS -> {
                    hideLoading()
                    showMessage(resource.data?.message ?: getString(R.string.submitted))
                    finish()
                }
                ResourceStatus.ERROR -> {
                    hideLoading()
                    onError(resource.error?.message)
                }
            }
        }
        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            viewModel.saveSurvey(selectedAnswers, inputAnswers, surveyId)
        }
        viewModel.fetchSurvey(surveyId)
    }

    private fun showQuestions(questions: ArrayList<SurveyQuestionModel>) {
        questions.forEach { question ->
            val picked = HashSet<String>()
            question.options.forEachIndexed { index, option ->
                if (option.isSelected) {
                    option.id?.let { picked.add(it) }
                    preSelectedRadio[question.id] = index
                }
            }
            selectedList[question.id] = picked
            // selectedAnswers gets its own copy, so the two maps never share a set. A question
            // with nothing picked gets an empty set in selectedList but no answer. A question with
            // a null id gets only the selectedList entry.
            question.id?.let { if (picked.isNotEmpty()) selectedAnswers[it] = HashSet(picked) }
        }
        adapter = SurveyQuestionAdapter(this, questions, this, selectedList, preSelectedRadio)
        list.adapter = adapter
    }

    override fun saveAnswer(questionId: String, optionIds: HashSet<String>?, answerText: String?) {
        // A non-null text marks an open question and leaves selectedAnswers alone. Otherwise a
        // copy of the options replaces any earlier ones, and null is stored as an empty set.
        if (answerText != null) inputAnswers[questionId] = answerText
        else selectedAnswers[questionId] = HashSet(optionIds ?: emptySet())
    }

    override fun onNestedDropdownSelected(questionId: String?, optionId: String, position: Int) {
        surveyId?.let { viewModel.fetchMultiLevelSurvey(it, questionId, optionId, position) }
    }

    override fun clearDependentAnswer(questionId: String?) {
        // Both maps accept a null id. The shared set is emptied rather than replaced, while the
        // answer entry is removed.
        selectedList[questionId]?.clear()
        selectedAnswers.remove(questionId)
    }

    /** The dropped rows are still in the list: it is drawn again once the adapter is done. */
    override fun onDependentQuestionsReset() {
        list.post { adapter?.notifyDataSetChanged() }
    }
}
