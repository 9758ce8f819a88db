/*
 * Tests two free-test view models and the sheet that picks a test's availability window, all under
 * Robolectric. The view models run over FakeDataLayer's data manager and schedulers: canned
 * replies are set with data.reply before the call that consumes them, and each call's arguments
 * are read back with data.argsOf. The save test builds request JSON from list items parsed from
 * small JSON strings. The sheet test shows the real fragment on a live activity and records what
 * its callback receives.
 */
package tests

import app.presenter.di.FreeTestImportViewModel
import app.presenter.di.FreeTestSaveViewModel
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.testing.FakeDataLayer
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.base.ResourceStatus
import co.valmera.app.utils.AppConstants
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.testsheet.FreeTestBottomSheetCallback
import app.testsheet.FreeTestScheduleBottomSheet
import app.ui.binding.BottomSheetFreeTestAttemptTimeBinding
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Free tests: what saving a test sends and the availability window picked for it, and paging
 * the lists to import from.
 */
@RunWith(RobolectricTestRunner::class)
class FreeTestViewModelsTest {

    /**
     * JUnit 4 makes a new instance of the class for each test method, so every test starts with
     * its own fake, with no replies or recorded arguments left over from another test.
     */
    private val data = FakeDataLayer()
    /**
     * This is a getter, not a stored value, so each read builds a new BaseView with its own
     * CompositeDisposable over the same fake data manager and schedulers.
     */
    private val base get() = BaseView(data.dataManager, data.schedulers, CompositeDisposable(), RuntimeEnvironment.getApplication())

    /**
     * Parsing JSON lets each case set only the fields that drive the request, such as id, type and
     * typeOfTest.
     */
    private fun item(json: String) = Gson().fromJson(json, TestFolderListItem::class.java)

    @Test
    fun savingSendsAttemptsTimesAndTheIdUnderItsKind() {
        val model = FreeTestSaveViewModel(data.dataManager, CompositeDisposable(), data.schedulers, base, RuntimeEnvironment.getApplication())
        model.parentFolderId = "f-1"

        // With the text "Unlimited", noOfAttempts is sent as -1. No epochStartTime key is sent
        // because no start time has been set yet, and a "test" item's id goes into the testIds
        // array.
        model.attemptsText = "Unlimited"
        val unlimited = model.buildSaveRequest(item("""{"id":"t-1","type":"test","typeOfTest":1}"""))
        assertEquals(-1, unlimited["noOfAttempts"].asInt)
        assertFalse(unlimited.has("epochStartTime"))
        assertEquals(listOf("t-1"), unlimited["testIds"].asJsonArray.map { it.asString })

        model.attemptsText = "3"
        model.epochStartTime = 1000L
        // For a test whose typeOfTest is TB_CMS, noOfAttempts comes out as YesNo.YES's value
        // instead of the 3 just typed. The start time of 1000 is sent, and with no end time set
        // there is no epochEndTime key.
        val bank = model.buildSaveRequest(item("""{"id":"t-2","type":"test","typeOfTest":${AppConstants.OnlineTestType.TB_CMS.value}}"""))
        assertEquals(AppConstants.YesNo.YES.value, bank["noOfAttempts"].asInt)
        assertEquals(1000L, bank["epochStartTime"].asLong)
        assertFalse(bank.has("epochEndTime"))

        // A "Folder" item reuses the model's state from the previous case. The attempts text "3"
        // is sent as the number 3, the id goes under folderIds, and parentFolderId carries the
        // model's field.
        val folder = model.buildSaveRequest(item("""{"id":"d-9","type":"Folder"}"""))
        assertEquals(3, folder["noOfAttempts"].asInt)
        assertEquals(listOf("d-9"), folder["folderIds"].asJsonArray.map { it.asString })
        assertEquals("f-1", folder["parentFolderId"].asString)
    }

    /**
     * Builds a reply whose data.list holds n entries, t1 to tn, so a page can be made full (20) or
     * short.
     */
    private fun page(n: Int) = """{"data":{"list":[${(1..n).joinToString(",") { """{"id":"t$it","name":"Test $it"}""" }}]}}"""

    @Test
    fun importListsPageByFullPagesAndAnEmptyDiyReplyIsAnError() {
        val model = FreeTestImportViewModel(data.dataManager, CompositeDisposable(), data.schedulers, base, RuntimeEnvironment.getApplication())

        // The folder id and query set here show up in the fetch's arguments at positions 1 and 4.
        model.setFolderId("f-2")
        model.setSearchQuery("alg")
        data.reply("getFreeTestListToImport", page(20))
        model.fetchFreeTests(true)
        assertEquals("f-2", data.argsOf("getFreeTestListToImport")[0][1])
        assertEquals("alg", data.argsOf("getFreeTestListToImport")[0][4])
        // A full page of 20 leaves hasMore true, so the next non-reset fetch asks for more.
        assertTrue(model.hasMore)
        data.reply("getFreeTestListToImport", page(4))
        model.fetchFreeTests(false)
        assertFalse(model.hasMore)
        // The offset at position 3 goes from 0 to 20, the count already fetched. The short page of
        // 4 clears hasMore, and the live data's value holds those 4 items rather than all 24.
        assertEquals(listOf(0, 20), data.argsOf("getFreeTestListToImport").map { it[3] })
        assertEquals(4, model.getFreeTestsLiveData().value?.data?.size)

        data.reply("getDiyBatchTestListToImport", "{}")
        model.setBatchId(5)
        model.fetchDiyBatchTests(true)
        // A reply of "{}" has no data, so the DIY list reports ERROR. Its call still used offset
        // 0, batch 5 at position 6, and the folder f-2 set earlier at position 1.
        assertEquals(ResourceStatus.ERROR, model.getDiyBatchTestsLiveData().value?.status)
        assertEquals(0, data.argsOf("getDiyBatchTestListToImport")[0][3])
        assertEquals(5, data.argsOf("getDiyBatchTestListToImport")[0][6])
        assertEquals("f-2", data.argsOf("getDiyBatchTestListToImport")[0][1])
    }

    @Test
    fun theWindowSheetReportsAnytimeOrTheStartWithAnEndThreeHoursLater() {
        // Start and end callbacks both append here, so the list also records the order of the
        // calls.
        val picked = mutableListOf<Pair<String, Long>>()
        val callback = object : FreeTestBottomSheetCallback {
            override fun onAttemptsSaved(attempts: String) {}
            override fun onStartDateSelected(text: String, millis: Long) { picked += text to millis }
            override fun onEndDateSelected(text: String, millis: Long) { picked += text to millis }
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Each call shows a new sheet and then idles the main looper so the fragment's view exists
        // before it is bound.
        fun open(): BottomSheetFreeTestAttemptTimeBinding {
            val sheet = FreeTestScheduleBottomSheet(callback, null, null)
            sheet.show(activity.supportFragmentManager, "window")
            shadowOf(Looper.getMainLooper()).idle()
            return BottomSheetFreeTestAttemptTimeBinding.bind(sheet.requireView())
        }

        open().llSave.performClick()
        // With neither box ticked, saving reports the start as "Anytime" with -1 and then the end
        // as an empty text with -1, start first.
        assertEquals(listOf("Anytime" to -1L, "" to -1L), picked)

        picked.clear()
        val binding = open()
        binding.cbStartDateAndTime.isChecked = true
        binding.cbEndDateAndTime.isChecked = true
        binding.llSave.performClick()
        // Destructuring takes the first two entries, which are the start report and then the end
        // report.
        val (start, end) = picked
        // With both boxes ticked, the end falls 3 × 60 × 60 × 1000 = 10,800,000 ms after the
        // start.
        assertEquals(3 * 60 * 60 * 1000L, end.second - start.second)
        assertEquals(binding.tvStartDateAndTime.text.toString().uppercase(), start.first)
        assertTrue(start.first.isNotEmpty())
    }
}
