/*
 * Robolectric tests of a tutor's batch announcements tab and of the adapter behind it. The first
 * test runs against a StubServer built from a start file plus per-path seed bodies. It opens the
 * batch screen, waits for the tab fragment, and checks the help video, the notice row and the
 * compose intent. It then drives CreateMessageActivity by hand, stepping both activities through
 * the lifecycle a phone would. A send is refused once and then succeeds, and the result is fed
 * back to the batch screen. Finally the test refreshes the list and switches tabs. The second test
 * needs no server: it builds one adapter row directly.
 */
package announcements

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import attendance.StudentAttendanceTabTest.Companion.await2
import batch.resources.ResourcesTabTest.Companion.tutorBatch
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.jwplayer.HelpVideoData
import co.valmera.app.data.model.notices.history.NoticeHistoryItem
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.fingerPull
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.texts
import co.valmera.app.ui.base.BaseView
import co.valmera.app.ui.common.videostore.batchdetail.StoreCourse.views
import co.valmera.app.ui.listeners.ItemClickListener
import co.valmera.app.ui.tutor.composemessage.CreateMessageActivity
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import schedulers.AppSchedulerProvider

/**
 * A tutor opens a batch's announcements tab: the batch's notices show under their date, and the
 * create button opens the compose screen for the batch, where another of the tutor's batches is
 * ticked and the announcement sent (a refused one stays to be sent again; the sent one shows in the list once,
 * as after a pull to refresh and a switch of tabs).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class AnnouncementsTabTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theTutorSeesTheNoticesAndComposesOne() {
        // Each key is a request path and each value its response body: one notice, two batches to
        // pick recipients from, and an empty body for a successful add.
        val seed = """{"/v1/announcement/get": {"announcementData": [{"id": 4, "description": "Holiday tomorrow",
              "tutorName": "Ravi", "time": "2026-12-01T10:00:00.000Z", "status": 1}], "totalStudentsInBatch": 2},
            "/v2/chats/batchList": [{"id": 5, "name": "Algebra"}, {"id": 6, "name": "Geometry"}], "/v1/announcement/add": {}}"""
        // use stops the server when the block ends, including when an assertion fails.
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed).use { server ->
            val app = RuntimeEnvironment.getApplication() as ValmeraApplication
            val video = "https://videos.example.org/a"
            SavedNetworkConfig.write(app, server.baseUrl)
            // A help video of type make_announcement gives the tab its help row, with this button
            // text and link.
            app.dataManager.setHelpVideosData(arrayListOf(HelpVideoData().apply { type = "make_announcement"; buttonText = "How to announce"; videoUrl = video }))
            // Registers an app for viewing the video link, so the tap resolves and the started
            // intent is recorded for the check below.
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(video)),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.player"; name = "Player" } })
            val batch = tutorBatch(server, "Announcements", "Overview")
            val screen = batch.get()
            // Waits until an announcements fragment has a view and returns that fragment.
            val tab = await2 { screen.supportFragmentManager.fragments.filterIsInstance<AnnouncementListFragment>().firstOrNull { it.view != null } }
            val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerviewNotices)
            // Three rows for one notice: the list also holds the create-button row at position 0
            // and more rows around the notice.
            await { list.adapter?.itemCount == 3 }
            // The help video holds its words and plays on a finger's tap.
            val help = tab.requireView().findViewById<View>(R.id.ll_help_video)
            assertTrue("How to announce" in texts(help))
            fingerTap(help)
            assertEquals(video, shadowOf(screen).nextStartedActivity.dataString)
            // The list is measured and laid out by hand at 1080 by 2000 px, so it has child views
            // for getChildAt to read.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 2000)
            val texts = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_announcement_text)?.text?.toString() }
            assertEquals(listOf("Holiday tomorrow"), texts)
            // The tab asks for notices of entity 5, the batch id that tutorBatch opened. The
            // compose intent below carries that batch's code, B5.
            assertEquals("5", server.requestsTo("/v1/announcement/get").first().query["entityId"])

            // The compose button says what it does.
            val add = list.getChildAt(0).findViewById<TextView>(R.id.button_add_notice)
            assertEquals(app.getString(R.string.make_announcement), add.text.toString())
            fingerTap(add)
            val compose = shadowOf(screen).nextStartedActivityForResult.intent
            assertEquals(CreateMessageActivity::class.java.name, compose.component!!.className)
            assertEquals(listOf("type_announcement", "B5"), listOf(compose.getStringExtra("param_message_type"), compose.getStringExtra("PARAM_BATCH_CODE")))

            // The compose screen lies over the batch screen, which a phone pauses and stops.
            batch.pause().stop()
            val composing = Robolectric.buildActivity(CreateMessageActivity::class.java, compose).setup()
            val composer = composing.get()
            val recipients = composer.findViewById<RecyclerView>(R.id.rv_recipients)
            await { recipients.adapter?.itemCount == 2 }
            // No attachment was picked, so the upload progress stays hidden.
            assertEquals(View.GONE, composer.findViewById<View>(R.id.donut_progress).visibility) // Nothing uploads
            recipients.measure(0, 0)
            recipients.layout(0, 0, 1080, 2000)
            (recipients.getChildAt(1) as CheckBox).performClick()
            assertEquals("Algebra, Geometry", composer.findViewById<TextView>(R.id.tv_recipient_label).text.toString())
            composer.findViewById<EditText>(R.id.et_message).setText("Test on Monday")
            // While this failure is set, the add request answers 422 with the given message. The
            // screen must show that message as a toast and stay open, and clearFailure lets the
            // next send succeed.
            server.failPath("/v1/announcement/add", 422, "Too long")
            // The first send goes through the menu action directly. The second uses finger taps on
            // the overflow button and then on the popup row.
            composer.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_done, 0)
            await { ShadowToast.getTextOfLatestToast() == "Too long" }
            server.clearFailure("/v1/announcement/add")
            // Sent with a finger's taps (the toolbar's overflow, then Send), it shows in the list once back.
            fingerTap(views(composer.findViewById(R.id.toolbar)).first { it.contentDescription?.toString() == app.getString(androidx.appcompat.R.string.abc_action_menu_overflow_description) })
            // Finds the shown Send row in the latest popup window, or null until the popup is up,
            // which is why the next line waits for it.
            fun sendRow() = shadowOf(app).latestPopupWindow?.contentView?.let { views(it) }?.firstOrNull { it is TextView && it.text.toString() == app.getString(R.string.send) && it.isShown }
            await { sendRow() != null }
            fingerTap(sendRow()!!)
            await(Duration.ofMillis(100)) { composer.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(composer).resultCode)
            val sent = server.requestsTo("/v1/announcement/add").last().json.asJsonObject
            // entityIds holds both ticked batches, 5 and 6. type is 1, and description is the text
            // typed.
            assertEquals(listOf("[5,6]", "1", "Test on Monday"), listOf(sent["entityIds"].toString(), sent["type"].toString(), sent["description"].asString))
            // Back on the batch screen, and after a pull to refresh and a switch of tabs, each notice shows once.
            composing.pause()
            batch.restart()
            shadowOf(screen).receiveResult(compose, shadowOf(composer).resultCode, shadowOf(composer).resultIntent)
            batch.resume()
            composing.stop().destroy()
            val refresh = tab.requireView() as SwipeRefreshLayout
            // Waits for any refresh to end and lays out the whole window. It then reads the notice
            // text of each adapter position that has a bound holder, so a duplicate notice would
            // show up as an extra entry.
            fun rows(): List<String> {
                await { !refresh.isRefreshing }
                laidOut(screen.window.decorView)
                return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tv_announcement_text)?.text?.toString() }
            }
            await { laidOut(screen.window.decorView); "Test on Monday" in texts(list) }
            // Sorted, so the check ignores the order of the notices and tests only that each shows
            // exactly once.
            assertEquals(listOf("Holiday tomorrow", "Test on Monday"), rows().sorted())
            // The request count before the pull lets the wait below prove that the pull made a new
            // request.
            val fetched = server.requestsTo("/v1/announcement/get").size
            fingerPull(list)
            await { server.requestsTo("/v1/announcement/get").size > fetched }
            val tabs = screen.findViewById<TabLayout>(R.id.tab_layout_batch_details)
            // Tapping the second tab and then the first again shows the announcements tab anew,
            // after which the notices must still appear once each.
            fingerTap(tabs.getTabAt(1)!!.view)
            fingerTap(tabs.getTabAt(0)!!.view)
            assertEquals(listOf("Holiday tomorrow", "Test on Monday"), rows().sorted())
        }
    }

    /** An online course's notice the students rejected (status 2) shows its text in its row. */
    @Test
    fun aRejectedNoticeShowsItsText() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The loopback address only gives the DataManager a base URL; the test makes no request.
        SavedNetworkConfig.write(app, "http://127.0.0.1/")
        val model = NoticeHistoryViewModel(app.dataManager, CompositeDisposable(), AppSchedulerProvider(),
            BaseView(app.dataManager, AppSchedulerProvider(), CompositeDisposable(), app), app)
        val notice = NoticeHistoryItem("2026-12-01T10:00:00.000Z").apply { description = "Holiday tomorrow"; tutorName = "Ravi"; status = 2 }
        // One object that answers all three listener interfaces with empty bodies, since the test
        // only binds a row.
        val none = object : ItemClickListener, AnnouncementAdapter.CreateNoticeListener, AnnouncementAdapter.AcceptRejectListener {
            override fun onItemClick(position: Int) {}
            override fun onCreateNoticeClick() {}
            override fun onAcceptRejectClick(position: Int, type: Int) {}
        }
        val adapter = AnnouncementAdapter(app, model, arrayListOf(notice), true, none, none, none)
        // Position 1 is the notice row, because position 0 holds the create-button row even though
        // the list has a single notice.
        val row = adapter.onCreateViewHolder(FrameLayout(app), adapter.getItemViewType(1)).also { adapter.onBindViewHolder(it, 1) }
        assertTrue("Holiday tomorrow" in texts(row.itemView))
    }
}
