package tests

import app.performance.PerformancePresenter
import app.performance.PerformanceView
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel
import co.valmera.app.testing.FakeDataLayer
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The student performance tab (T21): results or the empty state, the date and batch filters sent, the batch picker's entries. */
@RunWith(RobolectricTestRunner::class)
class PerformancePresenterTest {

    private val data = FakeDataLayer()

    private class Tab : PerformanceView {
        val events = mutableListOf<String>()
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showStudents(students: MutableList<Any?>?) { events += "picker:" + students?.joinToString { (it as MyBottomSheetDTO).run { "$id=$name" } } }
        override fun showBatches(batches: java.util.ArrayList<Any?>?) { events += "courses:${batches?.size}" }
        override fun showTopics(tutorTopic: java.util.ArrayList<Any?>?) { events += "batches:${tutorTopic?.size}" }
        override fun showPerformance(body: PerformanceResponseModel?) { events += "results:${body?.data?.performanceData?.size}" }
        override fun showEmpty() { events += "empty" }
    }

    @Test
    fun resultsOrTheEmptyStateAndTheFiltersSent() {
        val presenter = PerformancePresenter(data.dataManager, data.schedulers, CompositeDisposable())
        val view = Tab()
        presenter.onAttach(view)

        data.reply("fetchPerformanceDetails", """{"data":{"performanceData":[]}}""")
        presenter.showTotals(9, 2, 1)
        data.reply("fetchPerformanceDetails", """{"data":{"performanceData":[{"testName":"Quiz"}]}}""")
        presenter.showTotals(9, 2, 1)
        presenter.showTotals(null, 2, 1)
        assertEquals(2, data.argsOf("fetchPerformanceDetails").size)

        data.reply("fetchPerformanceByBatchIdDateFilter", """{"data":{"performanceData":[]}}""")
        presenter.showFilteredResults(9, 2, 1, hashSetOf(4), hashSetOf(), "2024-01-01", "2024-02-01", hashSetOf(1, 3))
        val filter = data.argsOf("fetchPerformanceByBatchIdDateFilter").single()
        assertEquals("4", filter[4])
        assertNull(filter[5])
        assertEquals("2024-01-01", filter[6])
        assertEquals(setOf("1", "3"), (filter[8] as String).split(",").toSet())

        presenter.showTests(mutableListOf(BatchProgressModel().apply { batchId = 4; name = "Four" }))
        assertEquals(listOf("empty", "results:1", "results:0", "picker:4=Four"), view.events)
    }
}
