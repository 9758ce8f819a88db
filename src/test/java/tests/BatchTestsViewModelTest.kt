/*
 * Tests BatchTestsViewModel through FakeDataLayer. `buildTestItems` is checked in shorthand,
 * written H plus a header's ordinal and T plus a test's id. The fetch test serves one full page of
 * 20 and then a short page, and checks the offsets and arguments recorded for `getBatchTests`. A
 * last fetch checks that nothing more is requested after the short page.
 */
package tests

import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.testing.FakeDataLayer
import co.valmera.app.ui.base.BaseView
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testlist.BatchTestsViewModel
import testlist.TestListContentModel
import testlist.TestListHeaderModel
import testlist.TestListItem

/** The batch tests list: a section title before each run of tests of one date type, and paging by 20. */
@RunWith(RobolectricTestRunner::class)
class BatchTestsViewModelTest {

    private val data = FakeDataLayer()
    private val model = BatchTestsViewModel(data.dataManager, CompositeDisposable(), data.schedulers,
        BaseView(data.dataManager, data.schedulers, CompositeDisposable(), RuntimeEnvironment.getApplication()))

    /**
     * Gives the tests ids 1, 2 and so on in argument order, each with the given date type.
     */
    private fun tests(vararg dateTypes: Int) =
        dateTypes.mapIndexed { i, type -> Gson().fromJson("""{"batchTestId":${i + 1},"testDateType":$type}""", TestBaseModel::class.java) }

    private fun shape(items: List<TestListItem>) = items.map {
        when (it) {
            is TestListHeaderModel -> "H${it.headerEnumOrdinal}"
            is TestListContentModel -> "T${it.data.batchTestId}"
            else -> "?"
        }
    }

    @Test
    fun aTitleStartsEachRunOfOneDateTypeAndContinuesAcrossPages() {
        // The date types 0, 0, 1, 2, 2 give a title at each change of type: H0 T1 T2, then H1 T3,
        // then H2 T4 T5. In each case the title's ordinal equals the date type.
        assertEquals(listOf("H0", "T1", "T2", "H1", "T3", "H2", "T4", "T5"), shape(model.buildTestItems(null, tests(0, 0, 1, 2, 2))))

        val last = TestListContentModel(tests(2).single())
        // The previous page ended with a type 2 test, so the new page's first type 2 test needs no
        // title. The type 0 test that follows it opens H0.
        assertEquals(listOf("T1", "H0", "T2"), shape(model.buildTestItems(last, tests(2, 0))))
    }

    @Test
    fun aTutorGetsTheBatchsTestsPagedByTwenty() {
        data.pref("getCurrentUserType", AppConstants.UserType2.TUTOR.value)
        val page = (1..20).joinToString(",") { """{"batchTestId":$it,"testDateType":0}""" }
        data.reply("getBatchTests", """{"data":{"tests":[$page],"studentCount":31}}""")
        model.fetchBatchTests("B-7")

        val fetched = model.batchTestsLiveData.value?.data
        assertEquals(31, fetched?.studentCount)
        // The 20 tests share date type 0, so the list has one title plus 20 tests, which makes 21
        // items.
        assertEquals(21, fetched?.testList?.size)

        data.reply("getBatchTests", """{"data":{"tests":[{"batchTestId":21,"testDateType":1}]}}""")
        model.fetchNextTestSet("B-7", null, null)
        // The next set adds a title and test 21 to the 21 items already held, giving 23, so the
        // whole list is published.
        assertEquals(23, model.nextTestSetLiveData.value?.data?.testList?.size)

        val calls = data.argsOf("getBatchTests")
        // Argument 5 is the offset, 0 for the first page and 20 for the second.
        assertEquals(listOf(0, 20), calls.map { it[5] })
        assertNull(calls[0][2])
        assertEquals("B-7", calls[1][1])

        model.fetchNextTestSet("B-7", null, null)
        // After a page shorter than 20, asking for more sends no request, so the count stays at 2.
        assertEquals(2, data.argsOf("getBatchTests").size)
    }
}
