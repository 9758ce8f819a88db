/*
 * Drives the filter sheet to the all-filters screen and back, against a StubServer. The sheet is
 * shown in a real host activity and the main looper is idled so that it lays out. The "see all"
 * tap records an activity started for result; the test builds that activity from the recorded
 * intent, then hands its result back to the host with receiveResult. The stub server keeps each
 * request, so the query sent for the options can be checked.
 */
package app.filters

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.NameId
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.common.videostore.genericfilters.allfilters.AllFiltersActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A course listing's filters: "see all" on a filter of the filter sheet opens every option
 * of it from the server, and the option ticked there comes back to the sheet, first in its list,
 * and is applied with the sheet's filters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class AllFiltersTest {

    /**
     * measure(0, 0) passes unspecified specs. The layout then uses a fixed size whose 4000 px
     * height keeps every row on screen, so holders exist for all positions.
     */
    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    @Test
    fun seeAllListsEveryOptionAndTheTickedOneIsApplied() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        val options = """[{"id":1,"name":"Physics"},{"id":2,"name":"Chemistry"},{"id":3,"name":"Biology"}]"""
        // The stub serves three options for typeId 3, while the sheet starts with only Physics of
        // them in its items and a count of 3.
        StubServer.startWith("""{"/v2/course/filters?typeId=3": {"list": [{"name": "Subject", "typeId": 3, "list": $options}]}}""").use { server ->
            SavedNetworkConfig.write(app, server.baseUrl)
            // A stored access token lets the screen's request to the stub go out as a signed-in
            // user.
            app.dataManager.setAccessToken("token-1")
            val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            var applied: ArrayList<FilterModel>? = null
            val sheet = FilterBottomSheet().apply {
                setFilterData(arrayListOf(FilterModel(name = "Subject", items = arrayListOf(NameId("Physics", 1)), count = 3, type = "check", typeId = 3)))
                setFilterListener(object : FilterBottomSheet.FilterListener {
                    override fun onApply(filters: ArrayList<FilterModel>) { applied = filters }
                })
            }
            sheet.show(host.supportFragmentManager, "filters")
            // Idling the main looper runs the pending fragment transaction, so the sheet's view
            // exists.
            shadowOf(Looper.getMainLooper()).idle()

            val filters = sheet.requireView().findViewById<RecyclerView>(R.id.rvGenericFilters).laidOut()
            // Taps the header action of the first filter, which starts the all-filters screen for
            // a result.
            filters.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_option_header_right).performClick()
            val opened = shadowOf(host).nextStartedActivityForResult
            assertEquals(AllFiltersActivity::class.java.name, opened.intent.component!!.className)

            val screen = Robolectric.buildActivity(AllFiltersActivity::class.java, opened.intent).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.rvAllFilters)
            // The screen loads its options asynchronously, so await polls until all three are in
            // the adapter.
            await { (list.adapter?.itemCount ?: 0) == 3 }
            // Ticks Biology, the third option, with id 3.
            list.laidOut().findViewHolderForAdapterPosition(2)!!.itemView.findViewById<CheckBox>(R.id.cbItem).performClick()
            screen.findViewById<View>(R.id.btn_done).performClick()
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

            // Robolectric does not pass results between activities by itself. receiveResult
            // delivers the screen's result intent to the host, and the idle lets the sheet react
            // to it.
            shadowOf(host).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
            shadowOf(Looper.getMainLooper()).idle()
            sheet.requireView().findViewById<View>(R.id.btn_apply_filter).performClick()
            // Only id 3 is selected. Biology is now listed before Physics, which was the sheet's
            // only item before.
            assertEquals(setOf(3), applied!![0].selectedItems.keys)
            assertEquals(listOf("Biology", "Physics"), applied!![0].items!!.map { it.name })
            // The search key is left out of the comparison; every other query parameter must match
            // exactly, and only one request was made.
            assertEquals(mapOf("typeId" to "3", "offset" to "0", "limit" to "50", "screenName" to "recommend"),
                server.requestsTo("/v2/course/filters").single().query.filterKeys { it != "search" })
        }
    }
}
