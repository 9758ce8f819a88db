/*
 * Tests ShareCourseAdapter on its own: no links give no rows, and n links give n rows plus a
 * closing "more apps" row. The adapter is placed in a RecyclerView measured and laid out at 1080
 * by 1920 so its view holders exist. The listener collects every target handed over by a tap.
 */
package app.share

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.share.adapter.ShareCourseAdapter
import co.valmera.app.R
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sharing a course: the share targets end with "more apps", and a tap hands over the target. */
@RunWith(RobolectricTestRunner::class)
class ShareCourseTest {

    /**
     * Each onShareClick adds its target here, so single() below also proves one tap gives one
     * callback.
     */
    private val tapped = mutableListOf<GetOverviewModel.Links?>()
    private val adapter = ShareCourseAdapter(object : ShareCourseAdapter.ShareListener {
        override fun onShareClick(links: GetOverviewModel.Links?) { tapped += links }
    })

    @Test
    fun theTargetsEndWithMoreAppsCarryingTheFirstTargetsTextAndATapHandsOverItsTarget() {
        // TypeToken keeps the list's element type for Gson; only the first link carries shareText.
        val links: ArrayList<GetOverviewModel.Links> = Gson().fromJson("""[{"type":"WHATSAPP","appName":"WhatsApp","shareText":"Join my course"},{"type":"TELEGRAM","appName":"Telegram"}]""",
            object : TypeToken<ArrayList<GetOverviewModel.Links>>() {}.type)
        // No links give no rows at all, not even the more-apps one.
        adapter.setLinks(arrayListOf(), "")
        assertEquals(0, adapter.itemCount)

        adapter.setLinks(links, "")
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context) }
        list.adapter = adapter
        // Measuring and laying out makes the list create the holders that
        // findViewHolderForAdapterPosition returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Two links plus the more-apps row.
        assertEquals(3, adapter.itemCount)
        val last = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.more_apps), last.findViewById<TextView>(R.id.tv_share_name).text.toString())
        assertEquals("WhatsApp", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_share_name).text.toString())

        last.performClick()
        assertEquals("MOREAPPS", tapped.single()?.type)
        // The more-apps target takes its text from the first link, the only one that has any.
        assertEquals("Join my course", tapped.single()?.shareText)
    }
}
