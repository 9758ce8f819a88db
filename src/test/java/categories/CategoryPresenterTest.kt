package categories

import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.testing.FakeDataLayer
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/** Browsing course categories (H8): the categories under one parent, and a refused request. */
@RunWith(RobolectricTestRunner::class)
class CategoryPresenterTest {

    private val data = FakeDataLayer()
    private val events = mutableListOf<String>()
    private val presenter = CategoryPresenter(data.dataManager, data.schedulers, CompositeDisposable())
    private val view = object : CategoryView {
        override fun showLoading() { events += "loading" }
        override fun hideLoading() { events += "hidden" }
        override fun showCategories(categories: ArrayList<NameId>?) { events += "categories:${categories?.size}" }
    }

    @Test
    fun theCategoriesOfTheParentAreShownOnlyToAnAttachedView() {
        data.reply("getCategoryListing", """{"categoryList":[{"id":1,"name":"Maths"},{"id":2,"name":"Physics"}]}""")
        presenter.loadCategories(5)
        assertEquals(0, data.argsOf("getCategoryListing").size)

        presenter.onAttach(view)
        presenter.loadCategories(5)
        assertEquals(listOf("loading", "hidden", "categories:2"), events)
        assertEquals(listOf("token-1", 5), data.argsOf("getCategoryListing").single())
    }

    @Test
    fun aNotAcceptableAnswerOnlyHidesTheLoader() {
        presenter.onAttach(view)
        data.reply("getCategoryListing", error = RetrofitException.httpError("http://localhost/",
            Response.error<Any>(406, "{}".toResponseBody("application/json".toMediaType())), null))
        presenter.loadCategories(5)
        assertEquals(listOf("loading", "hidden"), events)
    }
}
