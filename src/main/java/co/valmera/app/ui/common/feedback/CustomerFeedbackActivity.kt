/*
 * Shows one feedback question's options and sends the picked ones as the answer. The question id
 * from the intent reaches the view model twice: as a number through setRootQuestionId and as text
 * through loadFeedbackQuestion. The question-state observer builds the options adapter, and the
 * adapter's callback fills `picked` and enables Submit. Submit builds the answer from `picked` and
 * then submits it. The submit-state observer keeps the button off while loading and, on success,
 * shows a message, marks the question answered and finishes. Both observers are attached before
 * the load starts.
 */
package co.valmera.app.ui.common.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.adapter.FeedbackOptionsAdapter
import chat.adapter.FeedbackViewModel
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.ui.base.ViewModelFactory
import schedulers.AppSchedulerProvider
import co.valmera.app.data.model.feedback.Option
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.ui.base.ResourceStatus

/**
 * A customer-feedback question ([PARAM_QUESTION_ID], the deeplink of the feed's feedback card):
 * its options are listed ([FeedbackOptionsAdapter]) and the picked ones are sent as the answer
 * ([FeedbackViewModel]).
 */
class CustomerFeedbackActivity : BaseActivity() {

    /**
     * Created lazily on first use in onCreate; the cast requires the application to be a
     * ValmeraApplication.
     */
    private val viewModel: FeedbackViewModel by lazy {
        val app = application as ValmeraApplication
        ViewModelProvider(this, ViewModelFactory(app.dataManager, AppSchedulerProvider(), app))[FeedbackViewModel::class.java]
    }
    /**
     * Read by the submit observer and the click listener and replaced whole by the adapter
     * callback; while it is empty, Submit stays disabled.
     */
    private var picked: Set<Option> = emptySet()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_feedback)
        // A missing extra becomes "", which toIntOrNull turns into null for the root id and into 0
        // for the answer.
        val questionId = intent.getStringExtra(PARAM_QUESTION_ID) ?: ""
        val progress = findViewById<ProgressBar>(R.id.pb_feedback)
        val list = findViewById<RecyclerView>(R.id.rv_feedback_options)
        val submit = findViewById<Button>(R.id.btn_submit_feedback)
        list.layoutManager = LinearLayoutManager(this)
        viewModel.setRootQuestionId(questionId.toIntOrNull())
        viewModel.getQuestionState().observe(this) {
            progress.visibility = if (it.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
            when (it.status) {
                // Null data or null options give an empty list, and each SUCCESS installs a new
                // adapter.
                ResourceStatus.SUCCESS -> list.adapter = FeedbackOptionsAdapter(it.data?.customerFeedbackModel?.options ?: arrayListOf(), true) { selected, _ ->
                    picked = HashSet(selected)
                    submit.isEnabled = picked.isNotEmpty()
                }
                ResourceStatus.ERROR -> onError(it.error?.message)
                else -> {}
            }
        }
        viewModel.getSubmitState().observe(this) {
            // Submit is off during LOADING and comes back afterwards only if something is still
            // picked.
            submit.isEnabled = it.status != ResourceStatus.LOADING && picked.isNotEmpty()
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    showMessage(it.data?.message ?: getString(R.string.feedback_submitted))
                    viewModel.setAnswered(true)
                    finish()
                }
                ResourceStatus.ERROR -> onError(it.error?.message)
                else -> {}
            }
        }
        submit.setOnClickListener {
            // The answer is built before submitFeedback, using a fresh copy of the picks; a
            // non-numeric id such as "abc" is sent as 0.
            viewModel.buildAnswer(questionId.toIntOrNull() ?: 0, HashSet(picked))
            viewModel.submitFeedback()
        }
        // Called last, so both observers already receive its LOADING and result.
        viewModel.loadFeedbackQuestion(questionId)
    }

    companion object {
        const val PARAM_QUESTION_ID = "param_question_id"

        /**
         * A null questionId reaches onCreate as "".
         */
        fun createIntent(context: Context, questionId: String?): Intent =
            Intent(context, CustomerFeedbackActivity::class.java).putExtra(PARAM_QUESTION_ID, questionId)
    }
}
