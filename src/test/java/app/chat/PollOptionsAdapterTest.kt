/*
 * Binds PollOptionsAdapter rows by hand, each with the view type the adapter picks for its
 * position, so the same helper returns an option row while voting and a result row once
 * isSelectMode is off. The poll type, selection mode and correct option index are set before
 * submitList, and the adapter's resultValue is read after binding.
 */
package app.chat

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import app.chat.adapter.PollOptionsAdapter
import app.ui.binding.ItemPollOptionBinding
import app.ui.binding.PollOptionResultBinding
import co.valmera.app.R
import co.valmera.app.data.model.antmedia.OptionData
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The live class's poll and quiz options: picking one, and the result bars after the poll closes. */
@RunWith(RobolectricTestRunner::class)
class PollOptionsAdapterTest {

    /**
     * The parent is themed with AppTheme, so the row layouts inflate with the app's theme
     * attributes.
     */
    private val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    private fun bind(adapter: PollOptionsAdapter, position: Int) =
        adapter.createViewHolder(parent, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }

    @Test
    fun tappingAPollRowReportsItsOption() {
        var picked: OptionData? = null
        val adapter = PollOptionsAdapter { picked = it }
        adapter.setPollType("poll")
        // Tapping the second row hands its OptionData, index 1, to the click lambda; poll rows
        // hide the radio button.
        adapter.submitList(listOf(OptionData(0, "Yes"), OptionData(1, "No")))

        val binding = bind(adapter, 1).binding as ItemPollOptionBinding
        binding.root.performClick()

        assertEquals(1, picked?.index)
        assertEquals("No", binding.optionText.text.toString())
        assertEquals(View.GONE, binding.optionRadio.visibility)
    }

    @Test
    fun aWrongQuizPickIsRecordedAsNoAndTheBarsShowAnswerCounts() {
        val adapter = PollOptionsAdapter {}
        adapter.setPollType(AppConstants.PollType.QUIZ.value)
        adapter.isSelectMode = false
        adapter.correctOptionIndex = 1
        // The user picked option 0 while the correct one is 1, so resultValue is NO; row 0 shows
        // its selection count of 3 as answers.
        adapter.submitList(listOf(OptionData(0, "A", selection = 3, isSelected = true), OptionData(1, "B", selection = 5)))

        val binding = bind(adapter, 0).binding as PollOptionResultBinding

        assertEquals(AppConstants.YesNo.NO.value, adapter.resultValue)
        assertEquals("3 answers", binding.resultOption.text.toString())
        assertEquals(100, binding.resultBar.progress)
    }
}
