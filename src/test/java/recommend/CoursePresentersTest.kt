/*
 * Tests four presenters against FakeDataLayer. RecommendUsersPresenter pages through users who can
 * be recommended a course, CategoryPresenter loads and creates sub-categories,
 * teltadex.CoursePresenter lists courses with filters and sort, and DeleteBatchPresenter deletes
 * an online course. The fake views log into one events list, so each test checks the view
 * callbacks in order along with the arguments recorded for each data-manager call. httpError
 * builds a RetrofitException from a status and a JSON body, and the tests expect the body's
 * message to reach the view.
 */
package recommend

import app.filters.GenericFiltersModel
import app.injection.onlinebatch.DeleteBatchPresenter
import app.injection.onlinebatch.OnlineBatchSettingsScreen
import app.teltadex.CourseContract
import categories2.CategoryListView
import categories2.CategoryPresenter
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.recommendCourse.RecommendUserResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.testing.FakeDataLayer
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/**
 * Recommending a course, its sub-categories, the course listing and deleting an
 * online course.
 */
@RunWith(RobolectricTestRunner::class)
class CoursePresentersTest {

    private val data = FakeDataLayer()
    private val events = mutableListOf<String>()

    /**
     * The body is sent as application/json, so its message field can be read and passed to the
     * view.
     */
    private fun httpError(code: Int, body: String) = RetrofitException.httpError(
        "http://localhost/", Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())), null)

    @Test
    fun recommendedUsersPageBySearchAndStopAtAShortPage() {
        val presenter = RecommendUsersPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        presenter.onAttach(object : RecommendUsersView {
            override fun showRecommendUsers(clear: Boolean, data: RecommendUserResponseModel.Data?) {
                events += "users:$clear:${data?.list?.size}"
            }
            override fun showFilters(filters: GenericFiltersModel) {}
            override fun showErrorMessage(message: String?) { events += "error:$message" }
            override fun showLoading() {}
            override fun hideLoading() {}
        })
        // Twenty users fill the page size of 20, so more are assumed.
        val twenty = (1..20).joinToString(",") { "{\"id\":$it,\"name\":\"S$it\"}" }
        data.reply("getRecommendUsers", """{"data":{"list":[$twenty]}}""")
        // clear set to true starts from offset 0 for course 7, with an empty search and a batch
        // filter.
        presenter.loadRecommendedUsers(true, 7, "", hashMapOf("batchId" to "[3]"))
        assertTrue(presenter.isHasMore())
        data.reply("getRecommendUsers", """{"data":{"list":[{"id":21}]}}""")
        // This is the next page: clear false, search "Ra", no filters; one user is a short page
        // and ends paging.
        presenter.loadRecommendedUsers(false, 7, "Ra", null)
        assertFalse(presenter.isHasMore())
        assertEquals(listOf("users:true:20", "users:false:1"), events)
        val (first, second) = data.argsOf("getRecommendUsers")
        // token, limit, offset, course, search, filters; an empty search is sent as null
        assertEquals(listOf("token-1", 20, 0, 7, null), first.take(5))
        // Second call: limit 20, offset 20, search "Ra".
        assertEquals(listOf(20, 20, "Ra"), listOf(second[1], second[2], second[4]))

        // A 406 shows the message from the error body.
        data.reply("getRecommendUsers", error = httpError(406, """{"message":"Course is not published"}"""))
        presenter.loadRecommendedUsers(true, 7, "", null)
        assertEquals("error:Course is not published", events.last())
    }

    @Test
    fun subCategoriesAreAskedUnderTheirParentAndCreatedWithTheirName() {
        val presenter = CategoryPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        presenter.onAttach(object : CategoryListView {
            override fun showSubcategories(resources: ArrayList<*>?) { events += "created:${(resources?.get(0) as NameId).name}" }
            override fun showItems(materials: ArrayList<*>?) { events += "items:${materials?.size}" }
            override fun showError(message: String?) {}
            override fun showErrorMessage(message: String?) { events += "error:$message" }
            override fun showLoading() {}
            override fun hideLoading() {}
        })
        // The two categories are logged as items:2 on each load.
        data.reply("getCourseCategories", """{"data":{"categories":[{"id":4,"name":"Algebra"},{"id":5,"name":"Geometry"}]}}""")
        presenter.loadCategories(12)
        presenter.loadCategories(-1)
        // Parent 12 is sent as "[12]" in the third argument; -1 sends an empty string.
        assertEquals(listOf("[12]", ""), data.argsOf("getCourseCategories").map { it[2] })

        data.reply("createCategory", """{"data":{"list":[{"id":9,"name":"Maths"}]}}""")
        presenter.createSubcategory(5, "Maths")
        // The body names the parent and lists the new name; the view then gets the created list,
        // and its first entry is logged.
        assertEquals("""{"parentId":5,"subcategoryList":["Maths"]}""", data.argsOf("createCategory")[0][1].toString())
        // With parent -1, the body holds only parentId and no subcategoryList.
        assertEquals("""{"parentId":-1}""", presenter.buildCreateCategoryBody(-1, "Maths").toString())

        data.reply("createCategory", error = httpError(406, """{"message":"Name already used"}"""))
        presenter.createSubcategory(5, "Maths")
        // Trace: the two loads, the created Maths, then the 406 message from the failed create.
        assertEquals(listOf("items:2", "items:2", "created:Maths", "error:Name already used"), events)
    }

    @Test
    fun courseListingSendsFilterKeysOnceAndPagesByTwenty() {
        val presenter = app.teltadex.CoursePresenter(data.dataManager, data.schedulers, CompositeDisposable())
        presenter.onAttach(object : CourseContract.View {
            override fun onFiltersFetched(filters: GenericFiltersModel?) {}
            override fun onCoursesFetched(toClear: Boolean, courses: CourseListModel?) {
                events += "courses:${courses?.courseList?.courses?.size}"
            }
            override fun onSubCategoriesFetched(categories: ArrayList<NameId>?) {}
            override fun showLoading() {}
            override fun hideLoading() {}
        })
        val twenty = (1..20).joinToString(",") { "{}" }
        data.reply("fetchCourses", """{"data":{"courses":[$twenty]}}""")
        // Search "null", a filter map with sortId and categoryId, a second map with categoryId,
        // and no sort map.
        presenter.fetchCourses(true, "null", hashMapOf("sortId" to "[18]", "categoryId" to "[1]"), hashMapOf("categoryId" to "[2]"), null)
        // Twenty courses fill a page, so more data is expected.
        assertTrue(presenter.getHasMoreData())
        val args = data.argsOf("fetchCourses")[0]
        // "null" typed as a search is no search; a key in both maps goes only with the filters
        assertEquals(null, args[3])
        // sortId stays, while categoryId is taken out because it is also in the second map.
        assertEquals(mapOf("sortId" to "[18]"), args[4])
        assertEquals(mapOf("categoryId" to "[2]"), args[5])
        assertEquals(listOf("courses:20"), events)
    }

    @Test
    fun courseListingSendsTheChosenSort() {
        val presenter = app.teltadex.CoursePresenter(data.dataManager, data.schedulers, CompositeDisposable())
        presenter.onAttach(object : CourseContract.View {
            override fun onFiltersFetched(filters: GenericFiltersModel?) {}
            override fun onCoursesFetched(toClear: Boolean, courses: CourseListModel?) {}
            override fun onSubCategoriesFetched(categories: ArrayList<NameId>?) {}
            override fun showLoading() {}
            override fun hideLoading() {}
        })
        data.reply("fetchCourses", """{"data":{"courses":[]}}""")
        // The sort map is joined into the filter map sent as the fifth argument.
        presenter.fetchCourses(true, "", hashMapOf("categoryId" to "[1]"), null, hashMapOf("sortId" to "[5]"))
        assertEquals(mapOf("categoryId" to "[1]", "sortId" to "[5]"), data.argsOf("fetchCourses")[0][4])
    }

    @Test
    fun deletingAnOnlineCourseReportsSuccessOrTheServersMessage() {
        val presenter = DeleteBatchPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        presenter.onAttach(object : OnlineBatchSettingsScreen {
            override fun showDeleteResult(errorMessage: String?) { events += "done:$errorMessage" }
            override fun showLoading() { events += "loading" }
            override fun hideLoading() { events += "hide" }
        })
        // A plain BaseResponseModel counts as a success and is reported with a null message.
        data.answer("deleteBatch") { Observable.just(co.valmera.app.data.model.base.BaseResponseModel()) }
        presenter.deleteBatch("B-77")
        data.reply("deleteBatch", error = httpError(400, """{"message":"Course has students"}"""))
        presenter.deleteBatch("B-78")
        // Each delete shows loading, hides it, then reports: null for success, or the server's
        // message for the 400.
        assertEquals(listOf("loading", "hide", "done:null", "loading", "hide", "done:Course has students"), events)
        // The batch id goes unchanged as the second argument.
        assertEquals(listOf("B-77", "B-78"), data.argsOf("deleteBatch").map { it[1] })
    }
}
