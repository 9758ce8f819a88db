/*
 * Exercises SurveyOptionAdapter by hosting it in a bare RecyclerView, forcing measure and layout
 * by hand so that rows exist, and recording every answer the adapter saves through a stub
 * callback. A single-select question keeps one picked option and ignores a re-tap. A multi-select
 * question adds or drops the tapped option from the saved set. Each test reads the options'
 * `isSelected` flags and the last recorded save.
 */
package survey

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.data.model.kycSurvey.SurveyQuestionOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Taking a survey: what a pick in a single- or multi-select question saves. */
@RunWith(RobolectricTestRunner::class)
class SurveyAnswerTest {

    /**
     * Each entry is a question id and a copy of the saved option ids. `toSet()` copies the set, so
     * later changes to the adapter's set do not rewrite earlier entries, and a null stays null.
     */
    private val saved = mutableListOf<Pair<String, Set<String>?>>()
    /**
     * Only saves are checked. The other callbacks are left as no-ops.
     */
    private val callback = object : SurveyCallback {
        override fun saveAnswer(questionId: String, optionIds: HashSet<String>?, answerText: String?) {
            saved += questionId to optionIds?.toSet()
        }
        override fun onNestedDropdownSelected(questionId: String?, optionId: String, position: Int) {}
        override fun clearDependentAnswer(questionId: String?) {}
        override fun onDependentQuestionsReset() {}
    }
    /**
     * A RecyclerView with no layout manager lays out no rows, so one is set here.
     */
    private val list = RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context) }

    /**
     * Three options with ids a, b and c, parsed fresh on each call so that no selection carries
     * over between tests.
     */
    private fun options(): ArrayList<SurveyQuestionOptions> = Gson().fromJson("""[{"id":"a","name":"Maths"},{"id":"b","name":"Physics"},{"id":"c","name":"Art"}]""",
        object : TypeToken<ArrayList<SurveyQuestionOptions>>() {}.type)

    /**
     * In a test nothing attaches the list to a window, so view holders only appear after this
     * exact 1080 by 1920 measure and layout. It is repeated after each tap so the rows rebind with
     * the new selection.
     */
    private fun layOut() {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    /**
     * `!!` fails the test if the position has no laid-out holder.
     */
    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun aSingleSelectPickReplacesThePreviousOneAndAReTapChangesNothing() {
        val options = options()
        list.adapter = SurveyOptionAdapter(RuntimeEnvironment.getApplication(), "q1", "SINGLE_SELECT", options, HashSet(), null, callback)
        layOut()

        row(0).findViewById<RadioButton>(R.id.rb_option).performClick()
        layOut()
        // Picking c after a must clear a, which the flags below show as false, false, true.
        row(2).findViewById<RadioButton>(R.id.rb_option).performClick()
        layOut()
        assertEquals(listOf(false, false, true), options.map { it.isSelected })
        assertEquals("q1" to setOf("c"), saved.last())

        // The count taken before the re-tap shows that tapping the already-picked option saves
        // nothing.
        val count = saved.size
        row(2).findViewById<RadioButton>(R.id.rb_option).performClick()
        assertEquals(count, saved.size)
    }

    @Test
    fun aMultiSelectTapTogglesItsOptionInTheSavedSet() {
        val options = options()
        list.adapter = SurveyOptionAdapter(RuntimeEnvironment.getApplication(), "q2", "MULTI_SELECT", options, HashSet(), null, callback)
        layOut()

        // In multi-select the whole row takes the tap, not the radio button.
        row(0).performClick()
        row(1).performClick()
        assertEquals("q2" to setOf("a", "b"), saved.last())
        // A second tap on a removes it from the set, which leaves only b.
        row(0).performClick()
        assertEquals("q2" to setOf("b"), saved.last())
    }
}
