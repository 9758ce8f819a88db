/*
 * Puts ReportTypeAdapter in a laid-out RecyclerView and taps its rows. Each tap toggles that
 * reason's id in the selection. After every change the listener receives the whole selection,
 * which the test collects and compares in order.
 */
package people

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.report.ReportTypeAdapter
import co.valmera.app.data.model.chatV2.ReportAbuseType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Reporting a conversation: the reasons ticked are the ones reported. */
@RunWith(RobolectricTestRunner::class)
class ReportConversationTest {

    @Test
    fun tappingAReasonTicksItAndTappingAgainUnticksIt() {
        val selections = mutableListOf<Set<Int>>()
        val types = arrayListOf(
            ReportAbuseType().apply { id = 4; text = "Spam" },
            ReportAbuseType().apply { id = 7; text = "Abuse" }
        )
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ReportTypeAdapter(types, object : ReportTypeAdapter.SelectionListener {
                override fun onSelectionChanged(selectedIds: HashSet<Int>) {
                    // toSet copies the set, so each entry keeps the selection as it was at that
                    // tap, even if the adapter goes on changing the same HashSet.
                    selections += selectedIds.toSet()
                }
            })
        }
        // Measuring and laying out the list makes it create and bind view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val abuse = list.findViewHolderForAdapterPosition(1) as ReportTypeAdapter.ReportTypeViewHolder
        val spam = list.findViewHolderForAdapterPosition(0) as ReportTypeAdapter.ReportTypeViewHolder
        assertEquals("Abuse", abuse.binding.reportType.text.toString())
        abuse.binding.root.performClick()
        spam.binding.root.performClick()
        abuse.binding.root.performClick()
        // Trace: Abuse gives {7}, Spam adds 4 for {4, 7}, and Abuse again removes 7 for {4}.
        assertEquals(listOf(setOf(7), setOf(4, 7), setOf(4)), selections)
    }
}
