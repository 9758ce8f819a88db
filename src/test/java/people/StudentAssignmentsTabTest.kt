/*
 * Tests TabDataPresenter, which loads a student's assignments, batches, courses and filtered
 * assignments for the assignments tab. The fake view logs each result as a label with a count or
 * names, so "none" marks an empty list sent to showNoAssignments. expiresOnce makes a request fail
 * with a 401 on token-1 and, after the refresh yields token-2, complete with no items. For that
 * reason the retry tests check the arguments of the repeat and not any view call.
 */
package people

import app.assignment.TabDataPresenter
import app.assignment.TabDataView
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.studentprofile.Assignment.AssignmentModel
import co.valmera.app.data.model.studentprofile.batch.BatchProgressModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.testing.FakeDataLayer
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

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

    /**
     * Each call builds a fresh presenter on the same view, so events collects across all loads in
     * a test.
     */
    private fun presenter() = TabDataPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        .also { it.attachView(view) }

    /** [method] fails on the expired token-1; the refresh gives token-2, with which it answers nothing. */
    private fun expiresOnce(method: String) {
        data.pref("getAccessToken", "token-1")
        data.pref("getRefreshToken", "refresh-1")
        data.reply("doRefreshTokenApiCall", """{"authToken":{"token":"token-2","tokenExpiryTime":"99"}}""")
        val expired = RetrofitException.httpError("http://localhost/", Response.error<Any>(401, "{}".toResponseBody("application/json".toMediaType())), null)
        // The answer depends on the token sent rather than on a call count, so every request with
        // token-2 completes empty and emits nothing to the view.
        data.answer(method) { args -> if (args[0] == "token-1") Observable.error<Any>(expired) else Observable.empty<Any>() }
    }

    @Test
    fun theTabListsTheStudentsAssignmentsOrSaysThereAreNone() {
        // Two empty objects count as two assignments, logged as all:2.
        data.reply("fetchAssignmentTabData", """{"data":{"responseData":[{},{}]}}""")
        presenter().loadAssignmentTabs(42, 4)
        // An empty list goes to showNoAssignments, not to showAssignments with zero.
        data.reply("fetchAssignmentTabData", """{"data":{"responseData":[]}}""")
        presenter().loadAssignmentTabs(42, 4)
        data.reply("fetchBatchTabData", """{"data":{"responseData":[{"batchId":1,"name":"Maths"}]}}""")
        presenter().loadBatchesTab(42, 1)
        assertEquals(listOf("all:2", "none", "batches:[Maths]"), events)
    }

    @Test
    fun aFilterSendsTheChosenBatchesCoursesDatesAndTestTypes() {
        data.reply("fetchAssignmentByBatchIdDateFilter", """{"data":{"responseData":[{}]}}""")
        // Student 42 and 4, batches {3, 7}, no courses, a date range and test type 1.
        presenter().loadAssignmentsByFilter(42, 4, hashSetOf(3, 7), hashSetOf(), "2030-01-01", "2030-02-01", hashSetOf(1))
        // Sets are sent joined with commas, an empty course set is sent as null, and dates are
        // sent as given.
        assertEquals(listOf("token-1", 42, 4, "3,7", null, "2030-01-01", "2030-02-01", "1"),
            data.argsOf("fetchAssignmentByBatchIdDateFilter")[0])
        assertEquals(listOf("filtered:1"), events)
    }

    @Test
    fun aBatchesOrCoursesLoadFailedOnAnExpiredTokenIsRepeatedAfterTheRefresh() {
        expiresOnce("fetchBatchTabData")
        presenter().loadBatchesTab(42, 1)
        expiresOnce("fetchCoursesTabData")
        presenter().loadCoursesTab(42, 2)
        // Each load is made twice: first with token-1, then with token-2 after the refresh.
        assertEquals(listOf(listOf("token-1", 42, 1), listOf("token-2", 42, 1)), data.argsOf("fetchBatchTabData"))
        assertEquals(listOf(listOf("token-1", 42, 2), listOf("token-2", 42, 2)), data.argsOf("fetchCoursesTabData"))
    }

    @Test
    fun aFilteredLoadFailedOnAnExpiredTokenIsRepeatedAfterTheRefresh() {
        expiresOnce("fetchAssignmentByBatchIdDateFilter")
        presenter().loadAssignmentsByFilter(42, 4, hashSetOf(3, 7), hashSetOf(), "2030-01-01", "2030-02-01", hashSetOf(1))
        // getOrNull(1) gives null when there was no repeat, so the assertion fails with a plain
        // mismatch instead of an index error.
        assertEquals(listOf("token-2", 42, 4, "3,7", null, "2030-01-01", "2030-02-01", "1"),
            data.argsOf("fetchAssignmentByBatchIdDateFilter").getOrNull(1))
    }
}
