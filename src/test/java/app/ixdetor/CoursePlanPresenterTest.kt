package app.ixdetor

import co.valmera.app.data.model.videostore.course.MultipleValidityModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.testing.FakeDataLayer
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Editing a course's validity plans: the plan list rules and loading the overview.
 */
@RunWith(RobolectricTestRunner::class)
class CoursePlanPresenterTest {

    private val data = FakeDataLayer()
    private val presenter = CoursePlanPresenter(data.dataManager, data.schedulers, CompositeDisposable())

    private fun plan(promoted: Int = 0) = MultipleValidityModel("1 year", 10f, 0f, 1, 3, promoted, 10f, 0, 0)

    @Test
    fun planListKeepsAtMostFourRowsAndOnlyOnePromotedPlan() {
        // two seeded plans and the add-plan row
        assertEquals(listOf(0, 0, 1), presenter.getPlanRows().map { it.viewType })

        presenter.addValidity(plan())
        assertEquals(listOf(0, 0, 0, 1), presenter.getPlanRows().map { it.viewType })
        presenter.addValidity(plan(promoted = 1))
        // a fourth plan takes the add-plan row's place; the seeded promoted plan is no more
        assertEquals(listOf(0, 0, 0, 0), presenter.getPlanRows().map { it.viewType })
        assertEquals(listOf(0, 0, 0, 1), presenter.getValidities().map { it.isPromoted })
        // at four rows only the promoted plan stays locked
        assertEquals(listOf(false, false, false, true), presenter.getValidities().map { it.deleteDisabled })

        presenter.removeValidity(presenter.getValidities()[0])
        assertEquals(listOf(0, 0, 0, 1), presenter.getPlanRows().map { it.viewType })
        assertEquals(3, presenter.getValidities().size)
        // the add-plan row comes back and makes four rows again: only the promoted plan is locked
        assertEquals(listOf(false, false, true, false), presenter.getPlanRows().map { it.deleteDisabled })
    }

    @Test
    fun aPlanAddedAfterARemovalIsTheOneItsEditChanges() {
        presenter.removeValidity(presenter.getValidities()[0])
        val added = plan()
        presenter.addValidity(added)
        presenter.updateValidity(MultipleValidityModel("2 years", 20f, 0f, 2, 3, 0, 20f, added.id, 0))
        assertEquals(listOf("6 months •\u00a0₹1", "2 years"), presenter.getValidities().map { it.title })
    }

    @Test
    fun overviewLoadShowsTheCourseThenItsTopCategories() {
        val events = mutableListOf<String>()
        presenter.onAttach(object : OverviewView {
            override fun showVideos(videoList: ArrayList<*>?) {}
            override fun showCourses(courseList: ArrayList<*>?) { events += "courses" }
            override fun showFilters(filters: ArrayList<*>?) { events += "filters:${filters?.size}" }
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun showToast(msg: String?) { events += "toast:$msg" }
            override fun showError(errorMessage: String?) { events += "error:$errorMessage" }
            override fun showOverview(data: GetOverviewModel.OverViewModel?) { events += "overview:${data != null}" }
        })
        data.reply("getOnlineBatchOverview", """{"data":{}}""")
        data.reply("getCourseCategories", """{"data":{"categories":[{"id":4,"name":"Algebra"}]}}""")
        presenter.loadOverview(12, false)
        assertEquals(listOf("filters:1", "overview:true"), events)
        // top-level categories are asked with an empty parent
        assertEquals("", data.argsOf("getCourseCategories").last()[2])
    }
}
