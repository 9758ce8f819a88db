/*
 * Tests the survey in two ways. One test runs the whole flow: a student home opens the survey from
 * its started intent, and four questions are answered in the activity's RecyclerView. The survey
 * is then submitted twice, once refused and once accepted, and the last submit's body is checked.
 * The other tests build SurveyQuestionAdapter directly inside a plain Activity, with questions
 * parsed from JSON by questions(). In those tests, screen is the callback: it writes every saved
 * answer into answers, which the checks then read. After each test the login manager and BaseView
 * org details are cleared.
 */
package co.valmera.app.ui.common.survey

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.kycSurvey.SurveyQuestionModel
import co.valmera.app.data.model.kycSurvey.SurveyQuestionOptions
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.studentHome
import co.valmera.app.ui.base.BaseView
import com.google.gson.Gson
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import survey.SurveyCallback
import survey.SurveyQuestionAdapter

/**
 * Taking a survey: the student's home of an org that runs surveys opens the active survey's
 * deeplink; a single-select, a multi-select and a two-level dropdown (the second level fetched for
 * the first's pick) are answered and sent; a refused submit keeps the survey open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class SurveyActivityTest {

    /** The answers the survey's lists report, by question. */
    private val answers = HashMap<String, String?>()
    /**
     * Records only saveAnswer's text, keyed by question id, and ignores the selected option ids.
     * The dropdown and dependent-question callbacks do nothing, so only the adapter's own state
     * moves.
     */
    private val screen = object : SurveyCallback {
        override fun saveAnswer(questionId: String, optionIds: HashSet<String>?, answerText: String?) { answers[questionId] = answerText }
        override fun onNestedDropdownSelected(questionId: String?, optionId: String, position: Int) {}
        override fun clearDependentAnswer(questionId: String?) {}
        override fun onDependentQuestionsReset() {}
    }

    /**
     * Gson parses the JSON array of questions into the ArrayList the adapter takes.
     */
    private fun questions(json: String) = Gson().fromJson(json, Array<SurveyQuestionModel>::class.java).toCollection(ArrayList())

    @After
    fun clearSession() {
        LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
        BaseView.forApplication().updateOrgDetails(null)
    }

    @Test
    fun theHomesActiveSurveyIsAnsweredAndSent() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Org "7" has surveys on. The active survey's deeplink opens survey s1, which has four
        // questions; q4's parentId is q3, and the second-level options for q3's option "ka" come
        // from their own path.
        val seed = """{"/v2/org/details": {"organizationDetails": {"orgId": "7", "surveyEnabled": 1}},
            "/survey/active": {"deeplink": {"screen": "SCREEN_SURVEY", "paramOne": "s1"}},
            "/survey/s1/start": [
              {"_id": "q1", "name": "Your class", "type": "SINGLE_SELECT", "options": [{"id": "c9", "name": "Class 9"}, {"id": "c10", "name": "Class 10"}]},
              {"_id": "q2", "name": "Subjects", "type": "MULTI_SELECT", "options": [{"id": "m", "name": "Maths"}, {"id": "p", "name": "Physics"}]},
              {"_id": "q3", "name": "State", "type": "MULTI_LEVEL_DROPDOWN", "options": [{"id": "ka", "name": "Karnataka"}]},
              {"_id": "q4", "name": "City", "type": "DROPDOWN", "parentId": "q3"}],
            "/survey/s1/multi-dropdown/q3/option/ka": {"options": [{"id": "blr", "name": "Bengaluru"}]},
            "/survey/s1/submit": {}}"""
        // The base seed file's text and this seed are combined, with this one adding the survey
        // paths.
        StubServer.startWith(File(javaClass.getResource("/seeds/start.json")!!.toURI()).readText(), seed).use { server ->
            val home = studentHome(app, server)
            val survey = Robolectric.buildActivity(SurveyActivity::class.java, awaitStarted(home)).setup().get()
            val list = survey.findViewById<RecyclerView>(R.id.rv_questions)
            // Four rows mean the questions have loaded.
            await { list.adapter?.itemCount == 4 }
            // Lays the list out at 1080 by 4000 pixels so every row gets a view holder. It is
            // called again before each lookup because rows rebind as answers change.
            val layOut = {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 4000)
            }
            // Lays out, then returns the row at that position; the !! throws if the row has no
            // view holder.
            val row = { position: Int -> layOut(); list.findViewHolderForAdapterPosition(position)!!.itemView }
            val options = { position: Int -> row(position).findViewById<RecyclerView>(R.id.rv_options) }

            // The second option of q1 is picked, which the submit must send as "c10".
            options(0).getChildAt(1).findViewById<View>(R.id.rb_option).performClick()
            // Both options of q2 are clicked, so the multi-select must send both "m" and "p".
            options(1).getChildAt(0).performClick()
            options(1).getChildAt(1).performClick()
            // Position 1 is the first real option: the city spinner below shows two entries for
            // its single option, so position 0 is not an option.
            row(2).findViewById<Spinner>(R.id.spinner).setSelection(1, false)
            // The city row binds again with the options fetched for the state (a bind clears its answer): pick once it shows them.
            await { (list.adapter as SurveyQuestionAdapter).questionsList[3].options.size == 1 && row(3).findViewById<Spinner>(R.id.spinner).count == 2 }
            row(3).findViewById<Spinner>(R.id.spinner).setSelection(1, false)
            // Waits, laying out each time, until the adapter's selections hold "blr" for q4.
            await { layOut(); (list.adapter as SurveyQuestionAdapter).selectedList["q4"]?.contains("blr") == true }

            // A refused submit must show a toast and leave the survey open.
            server.failPath("/survey/s1/submit", 400, "Answer every question")
            survey.findViewById<View>(R.id.btn_submit).performClick()
            await { ShadowToast.getTextOfLatestToast() != null }
            assertFalse(survey.isFinishing)

            server.clearFailure("/survey/s1/submit")
            survey.findViewById<View>(R.id.btn_submit).performClick()
            await { survey.isFinishing }
            // Maps each question id in the last submit's body to the set of its selected option
            // ids.
            val answers = server.requestsTo("/survey/s1/submit").last().json.asJsonObject["questions"].asJsonArray
                .associate { it.asJsonObject["_id"].asString to it.asJsonObject["selectedOptions"].asJsonArray.map { o -> o.asString }.toSet() }
            assertEquals(mapOf("q1" to setOf("c10"), "q2" to setOf("m", "p"), "q3" to setOf("ka"), "q4" to setOf("blr")), answers)
        }
    }

    /** A city's new options reset the area under it; the rows below stay in place, each on its own question. */
    @Test
    fun aParentsNewOptionsKeepTheRowsBelowInPlace() {
        // A plain Activity hosts the adapter; no server runs in this test.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SavedNetworkConfig.write(host, "http://127.0.0.1/") // for the session's clean-up
        val adapter = SurveyQuestionAdapter(host, questions("""[{"_id": "q1", "name": "City", "type": "MULTI_LEVEL_DROPDOWN", "options": [{"id": "blr", "name": "Bengaluru"}]},
            {"_id": "q2", "name": "Area", "type": "DROPDOWN", "parentId": "q1", "options": [{"id": "jn", "name": "Jayanagar"}]},
            {"_id": "q3", "name": "Your school", "type": "INPUT"}]"""), screen, HashMap(), HashMap())
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        host.setContentView(list)
        laidOut(list)
        // Gives question 0 (the city) a new option list. The titles must then still run City, Area
        // and Your school, each row on its own question.
        adapter.setOptions(0, arrayListOf(SurveyQuestionOptions().apply { id = "mys"; name = "Mysuru" }))
        laidOut(list)
        assertEquals(listOf("City", "Area", "Your school"), (0..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_title).text.toString() })
    }

    /** A row shown again for another written question shows that question's answer, and what is written there is its own. */
    @Test
    fun aWrittenAnswerStaysWithItsQuestionWhenItsRowShowsAnother() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SavedNetworkConfig.write(host, "http://127.0.0.1/") // for the session's clean-up
        val adapter = SurveyQuestionAdapter(host, questions("""[{"_id": "q1", "name": "Your school", "type": "INPUT"},
            {"_id": "q2", "name": "Your town", "type": "INPUT"}]"""), screen, HashMap(), HashMap())
        // A single view holder is created and bound to question 0, then to 1, then to 0 again, as
        // a recycled row would be.
        val row = adapter.onCreateViewHolder(FrameLayout(host), 0).also { adapter.onBindViewHolder(it, 0) }
        row.binding.etAnswer.setText("St. Mary's")
        adapter.onBindViewHolder(row, 1)
        // Rebinding to q2 shows q2's empty answer, not the text written for q1.
        assertEquals("", row.binding.etAnswer.text.toString())
        row.binding.etAnswer.setText("Mysuru")
        adapter.onBindViewHolder(row, 0)
        assertEquals("St. Mary's", row.binding.etAnswer.text.toString())
        // Both answers went through saveAnswer, each under its own question.
        assertEquals(mapOf("q1" to "St. Mary's", "q2" to "Mysuru"), answers)
    }

    /** A title that is a link no app on the device opens says so. */
    @Test
    fun aLinkTitleNoAppOpensSaysSo() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SavedNetworkConfig.write(host, "http://127.0.0.1/") // for the session's clean-up
        shadowOf(host.application).checkActivities(true) // no app on this device opens the address
        // The only question's title is a web address; with activity checks on, starting an intent
        // nothing resolves throws instead of passing silently.
        val adapter = SurveyQuestionAdapter(host, questions("""[{"_id": "q1", "name": "https://example.com/rules", "type": "INPUT"}]"""), screen, HashMap(), HashMap())
        val list = RecyclerView(host).apply { layoutManager = LinearLayoutManager(host); this.adapter = adapter }
        host.setContentView(list)
        // The row exists only after the list has been laid out, so the test waits for it.
        await { list.findViewHolderForAdapterPosition(0) != null }
        fingerTap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tv_title))
        assertEquals(host.getString(R.string.no_app_to_open_file), ShadowToast.getTextOfLatestToast())
    }
}
