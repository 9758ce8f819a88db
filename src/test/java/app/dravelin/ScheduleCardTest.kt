/*
 * Checks ScheduleCardPagerAdapter against items whose timestamps are set relative to the current
 * time, an hour apart, so that each item falls before its start, between start and end, or after
 * its end. Pages are made by calling instantiateItem directly into detached FrameLayouts, without
 * a ViewPager. The navigator stub records every onTimeUpdated call, which shows the countdown time
 * and expired flag each page reported.
 */
package app.dravelin

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.renravex.ScheduleCardPagerAdapter
import app.wellenia.DeeplinkNavigator
import co.valmera.app.R
import co.valmera.app.data.DataManager
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.model.wellenia.revampModels.ItemYourScheduleCardsDataModel
import co.valmera.app.data.model.wellenia.revampModels.YourScheduleCardsDataModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The "your schedule" card: each class shows the version its start and end times call for. */
@RunWith(RobolectricTestRunner::class)
class ScheduleCardTest {

    /**
     * Each pair is a countdown time and its expired flag, in the order the adapter reported them.
     */
    private val timers = mutableListOf<Pair<Long, Boolean>>()
    /**
     * Only onTimeUpdated does anything; every other member is a no-op or returns null.
     */
    private val callback = object : DeeplinkNavigator {
        override fun openDeeplink(deeplinkModel: DeeplinkModel?) {}
        override fun handleDeeplink(deeplink: DeeplinkModel?, addToStack: Boolean) {}
        override fun clearDeeplinks() {}
        override fun getDataManager(): DataManager? = null
        override fun trackEvent(eventName: String?, label: String?) {}
        override fun refreshDashboard() {}
        override fun onTimeUpdated(countDownTime: Long, expired: Boolean) { timers += countDownTime to expired }
        override fun onScheduleCardClicked(position: Int, data: YourScheduleCardsDataModel?) {}
        override fun openDeeplinkWithParams(deeplink: DeeplinkModel?, deeplinkMap: HashMap<*, *>?) {}
        override fun replaceDeeplink(oldDeeplink: DeeplinkModel?, newDeeplink: DeeplinkModel?) {}
    }

    @Test
    fun aClassShowsItsBeforeStartCardThenItsRunningCardThenItsEndedCard() {
        val now = System.currentTimeMillis()
        val hour = 3_600_000L
        // Timestamps are strings of epoch milliseconds. The first class starts in an hour. The
        // second started an hour ago and ends in an hour. The third started two hours ago and
        // ended an hour ago, and it has no before-start card.
        val items: ArrayList<ItemYourScheduleCardsDataModel> = Gson().fromJson("""[
            {"timeStamp1":"${now + hour}","beforeTimeStamp1":{"heading":"Starts soon"},"afterTimeStamp1":{"heading":"Live now"}},
            {"timeStamp1":"${now - hour}","timeStamp2":"${now + hour}","beforeTimeStamp1":{"heading":"Starts soon"},"afterTimeStamp1":{"heading":"Live now"},"afterTimeStamp2":{"heading":"Ended"}},
            {"timeStamp1":"${now - 2 * hour}","timeStamp2":"${now - hour}","afterTimeStamp1":{"heading":"Live now"},"afterTimeStamp2":{"heading":"Ended"}}]""",
            object : TypeToken<ArrayList<ItemYourScheduleCardsDataModel>>() {}.type)
        val adapter = ScheduleCardPagerAdapter(RuntimeEnvironment.getApplication(), items, callback)
        // Instantiates pages 0 to 2 in order; each call returns the page's view.
        val pages = (0..2).map { adapter.instantiateItem(FrameLayout(RuntimeEnvironment.getApplication()), it) as View }

        assertEquals(listOf("Starts soon", "Live now", "Ended"), pages.map { it.findViewById<TextView>(R.id.tv_title).text.toString() })
        // One call per page, in page order, each with that item's timeStamp1. The flag is true
        // only for the class that has not started; for example, the first page reports now plus
        // 3,600,000 with true.
        assertEquals(listOf(now + hour to true, now - hour to false, now - 2 * hour to false), timers)
    }
}
