package people

import app.assignment.TabDataPresenter
import app.assignment.TabDataView
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.testing.FakeDataLayer
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The assignments tab of a student's profile: assignments, filtered by batch, course and date. */
@RunWith(RobolectricTestRunner::class)
class StudentAssignmentsTabTest {

    private val data = FakeDataLayer()
    private val events = mutableListOf<String>()

    private val view = object : TabDataView {
        override fun showLoading() {}
        override fun hideLoading() {}
        override fun showAssignments(assignments: ArrayList<AssignmentModel>) { events += "all:${assignments.size}" }
        override fun showFilteredAssignments(assignments: ArrayList<AssignmentModel>) { events += "filtered:${assignments.size}" }
        override fun showNoAssignments() { events += "none" }
        override fun showBatches(batches: ArrayList<BatchProgressModel>) { events += "batches:${batches.map { it.name }}" }
        override fun showCourses(courses: ArrayList<NameId>) {}
    }

    private fun presenter() = TabDataPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        .also { it.attachView(view) }

    @Test
    fun theTabListsTheStudentsAssignmentsOrSaysThereAreNone() {
        data.reply("fetchAssignmentTabData", """{"data":{"responseData":[{},{}]}}""")
        presenter().loadAssignmentTabs(42, 4)
        data.reply("fetchAssignmentTabData", """{"data":{"responseData":[]}}""")
        presenter().loadAssignmentTabs(42, 4)
        data.reply("fetchBatchTabData", """{"data":{"responseData":[{"batchId":1,"name":"Maths"}]}}""")
        presenter().loadBatchesTab(42, 1)
        assertEquals(listOf("all:2", "none", "batches:[Maths]"), events)
    }

    @Test
    fun aFilterSendsTheChosenBatchesCoursesDatesAndTestTypes() {
        data.reply("fetchAssignmentByBatchIdDateFilter", """{"data":{"responseData":[{}]}}""")
        presenter().loadAssignmentsByFilter(42, 4, hashSetOf(3, 7), hashSetOf(), "2030-01-01", "2030-02-01", hashSetOf(1))
        assertEquals(listOf("token-1", 42, 4, "3,7", null, "2030-01-01", "2030-02-01", "1"),
            data.argsOf("fetchAssignmentByBatchIdDateFilter")[0])
        assertEquals(listOf("filtered:1"), events)
    }
}
