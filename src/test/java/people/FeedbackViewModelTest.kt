/*
 * Drives FeedbackViewModel through submitting answers and loading a question, checking request
 * bodies and the status published by its state LiveData. Answers are gathered per question with
 * buildAnswer after the root question id is set, and submitFeedback sends them all in one body. A
 * question loads as a success only when its data carries options.
 */
package people

import chat.adapter.FeedbackViewModel
import co.valmera.app.data.model.feedback.Option
import co.valmera.app.testing.FakeDataLayer
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.ResourceStatus
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Answering customer-feedback questions. */
@RunWith(RobolectricTestRunner::class)
class FeedbackViewModelTest {

    private val data = FakeDataLayer()
    private val app = RuntimeEnvironment.getApplication()

    private fun viewModel() = FeedbackViewModel(
        data.dataManager, CompositeDisposable(), data.schedulers,
        BaseView(data.dataManager, data.schedulers, CompositeDisposable(), app), app
    )

    /**
     * Only the id is set, and that is the only option field the submitted body is checked for.
     */
    private fun option(id: Int) = Option().also { it.id = id }

    @Test
    fun theAnswersGivenAreSubmittedUnderTheRootQuestion() {
        val model = viewModel()
        model.setRootQuestionId(5)
        // Each buildAnswer call adds one answer; question 12's options come in a hash set, so
        // their ids are compared as a set, not in order.
        model.buildAnswer(11, hashSetOf(option(1)))
        model.buildAnswer(12, hashSetOf(option(3), option(4)))
        data.reply("submitCustomerFeedback", """{"message":"Thanks"}""")
        model.submitFeedback()

        val body = data.argsOf("submitCustomerFeedback")[0][1] as JsonObject
        assertEquals(5, body["rootFeedBackQuestionId"].asInt)
        val answers = body["answers"].asJsonArray.map { it.asJsonObject }
        // Answers keep the order of the buildAnswer calls, 11 then 12.
        assertEquals(listOf(11, 12), answers.map { it["questionId"].asInt })
        assertEquals(setOf(3, 4), answers[1]["optionIds"].asJsonArray.map { it.asInt }.toSet())
        assertEquals(ResourceStatus.SUCCESS, model.getSubmitState().value?.status)
    }

    @Test
    fun aQuestionWithoutOptionsIsAnError() {
        val model = viewModel()
        // A successful reply whose data has no options still gives ERROR.
        data.reply("getFeedbackQuestion", """{"data":{}}""")
        model.loadFeedbackQuestion("7")
        assertEquals(ResourceStatus.ERROR, model.getQuestionState().value?.status)
        data.reply("getFeedbackQuestion", """{"data":{"options":[{"id":1}]}}""")
        model.loadFeedbackQuestion("7")
        assertEquals(ResourceStatus.SUCCESS, model.getQuestionState().value?.status)
        // The question id reaches the call as the string "7" at argument index 1 both times.
        assertEquals(listOf("7", "7"), data.argsOf("getFeedbackQuestion").map { it[1] })
    }
}
