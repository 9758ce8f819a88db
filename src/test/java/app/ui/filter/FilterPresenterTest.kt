/*
 * Attaches FilterPresenter to a view that records each setFilters call. It then pages the Subject
 * filter through loadFilters and checks both the pages shown and each fetchFilterByTypeId call's
 * arguments.
 */
package app.ui.filter

import co.valmera.app.data.model.base.NameId
import co.valmera.app.testing.FakeDataLayer
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.ArrayList

/**
 * The "all filters" list of a course listing: pages of one filter's items through the
 * filter presenter.
 */
@RunWith(RobolectricTestRunner::class)
class FilterPresenterTest {

    private val data = FakeDataLayer()
    private val shown = mutableListOf<String>()
    private val presenter = FilterPresenter<FilterMvpView>(data.dataManager, data.schedulers, CompositeDisposable()).apply {
        onAttach(object : FilterMvpView {
            override fun showProgress() {}
            override fun hideProgress() {}
            override fun setFilters(clear: Boolean, items: ArrayList<NameId>?) { shown += "clear=$clear items=${items?.size}" }
        })
    }

    /**
     * Builds a reply with one filter of typeId 3 holding count items, with ids 1 to count.
     */
    private fun page(count: Int) =
        """{"data":{"list":[{"name":"Subject","typeId":3,"list":[${(1..count).joinToString(",") { "{\"id\":$it,\"name\":\"s$it\"}" }}]}]}}"""

    @Test
    fun itemsPageUntilAShortPageAndASearchStartsOver() {
        data.reply("fetchFilterByTypeId", page(50))
        presenter.loadFilters(true, "", 3)
        // A page of 50 is full, so more may follow. The 30-item page after it is short, so hasMore
        // turns false.
        assertTrue(presenter.isHasMore())
        data.reply("fetchFilterByTypeId", page(30))
        presenter.loadFilters(false, null, 3)
        assertFalse(presenter.isHasMore())
        // No new reply is queued, and the third entry in shown has 30 items, the size of the page
        // set before.
        presenter.loadFilters(true, "phy", 3)

        assertEquals(listOf("clear=true items=50", "clear=false items=30", "clear=true items=30"), shown)
        // token, type, search (empty is not sent), offset, page size, screen, tab
        val calls = data.argsOf("fetchFilterByTypeId").map { it.drop(1) }
        assertEquals(listOf(3, null, 0, 50, "recommend", null), calls[0])
        // The second call starts at offset 50, after the first page's 50 items. The search in the
        // third call returns to offset 0 with clear=true.
        assertEquals(listOf(3, null, 50, 50, "recommend", null), calls[1])
        assertEquals(listOf(3, "phy", 0, 50, "recommend", null), calls[2])
    }
}
