/*
 * Runs the batch videos tab end to end against a StubServer whose JSON documents are keyed by
 * path, once as a tutor and once as a student. Each test opens the batch screen and waits with
 * await or await2 until a ResourcesFragment has a view and its list has rows. It then taps rows,
 * menus and dialogs and checks the requests the server recorded. Robolectric only records the
 * screens the tab starts for a result, so the test builds each one from the recorded intent,
 * drives it, and hands its result intent back with receiveResult. The companion's tutorBatch holds
 * the tutor sign-in sequence, and the order of its steps decides what the splash, the home and the
 * batch screen find stored.
 */
package batch.resources

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.welronix.ShareabilityBottomSheet
import attendance.StudentAttendanceTabTest.Companion.await2
import attendance.StudentAttendanceTabTest.Companion.openStudentBatch
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.NameId
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.freeresources.selecttags.SelectTagsActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import co.valmera.app.ui.common.freeresources.studymaterial.newfolder.NewFolderActivity
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.tutor.batchdetails.BatchDetailsActivity
import co.valmera.app.ui.tutor.batchdetails.resources.addresource.AddResourceActivity
import co.valmera.app.ui.tutor.batchdetails.resources.playvideo.PlayVideoActivity
import co.valmera.app.ui.tutor.batchdetails.resources.ytcustom.YTPlayerActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.ui.base.BaseView
import co.valmera.app.data.prefs.LoginManagerSingleton
import co.valmera.app.data.model.login_signup_otp.OrganizationDetails
import io.reactivex.disposables.CompositeDisposable
import schedulers.AppSchedulerProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/**
 * A tutor opens a batch's videos tab: its folders and videos show. The add button's "new video"
 * opens the add-resource screen, which refuses a link YouTube does not know, picks a tag (one made
 * there) and adds the video; back on the tab the share card the server offers for it comes up. A
 * student's videos tab shows the batch's videos and plays them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class ResourcesTabTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theTutorAddsAVideoAndGetsItsShareCard() {
        // The seed has four parts. The first page of folder 0 holds one folder and one video. The
        // YouTube lookup answers with an empty items list, so the first link is refused. The tags
        // path gives one existing tag and the nameId answered when a tag is made. The resources
        // post returns the share card.
        val seed = """{"/v2/resourcesV2/B5/0": {"folders": [{"id": 3, "name": "Week 1"}],
              "videos": [{"id": 11, "title": "Intro", "type": "youtube", "key": "abc"}], "foldersCount": 1, "videoCount": 1},
            "/v2/youtubeCheck": {"items": []},
            "/v2/tags": {"list": [{"id": 1, "name": "Maths"}], "nameId": {"id": 2, "name": "Revision"}},
            "/batches/B5/resources": {"shareabilityData": {"title": "Fractions 2", "shareText": "Watch it",
              "templateData": {"templateType": "template_type_1", "achievedNumber": "2"}}}}"""
        // StubServer.start loads the base seed from the test resources, and seed adds this test's
        // documents. The use block closes the server when it ends, even when an assert fails.
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed).use { server ->
            val screen = openTutorBatch(server, "Videos")
            // The fragment manager can hold the tab before its view is created. await2 keeps
            // retrying the block until it yields a fragment that has a view, and returns that
            // fragment.
            val tab = await2 { screen.supportFragmentManager.fragments.filterIsInstance<ResourcesFragment>().firstOrNull { it.view != null } }
            val list = tab.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            // Two rows are expected: the folder at position 0 and the video at position 1,
            // matching the seed's one folder and one video.
            await { list.adapter?.itemCount == 2 }
            // The video's menu opens on a finger's tap.
            fingerTap(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.iv_video_options))
            assertEquals("Rename", ShadowPopupMenu.getLatestPopupMenu().menu.findItem(152).title.toString())
            // Closing this popup first means the latest popup read below is the folder's menu.
            ShadowPopupMenu.getLatestPopupMenu().dismiss()
            // A refused folder delete shows its message and takes its loader away: the
            // next tap reaches the screen.
            server.failPath("/v2/resources/B5", 403, "Not allowed")
            val folderOptions = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_options)
            fingerTap(folderOptions)
            val menu = ShadowPopupMenu.getLatestPopupMenu()
            // The popup item is not clicked as a view. The item click listener is called directly
            // with the option_2 item, which opens the delete confirmation dialog.
            shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.option_2))
            menu.dismiss()
            val delete = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_done)
            // The dialog's button has no width until it is laid out. Waiting for a width keeps the
            // finger tap from landing on a view that is not there yet.
            await { delete.width > 0 }
            fingerTap(delete)
            // The tap must have sent a DELETE to the refused path before the error handling is
            // checked.
            await { server.requestsTo("/v2/resources/B5").any { it.method == "DELETE" } }
            // The message may come as text in the window or as a toast, and either one passes. A
            // 100 ms Duration is passed to await for this check.
            await(Duration.ofMillis(100)) { "Not allowed" in texts(screen.window.decorView) || ShadowToast.getTextOfLatestToast() == "Not allowed" }
            // isLoading being false shows that the loader raised for the delete was taken down
            // after the 403.
            assertEquals(false, screen.isLoading)
            fingerTap(folderOptions)
            // A new popup object proves the second tap reached the options icon.
            assertNotSame(menu, ShadowPopupMenu.getLatestPopupMenu())

            tab.requireView().findViewById<View>(R.id.button_add_resource).performClick()
            // In the add dialog, tv_option_2 starts a new video. theTutorMakesAFolder uses
            // tv_option_1 for a new folder.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_option_2).performClick()
            // The test keeps this intent for two uses: building AddResourceActivity now, and later
            // handing the add screen's result back under it.
            val opened = shadowOf(screen).nextStartedActivityForResult
            val add = Robolectric.buildActivity(AddResourceActivity::class.java, opened.intent).setup().get()
            add.findViewById<EditText>(R.id.et_enter_link).setText("https://youtu.be/zzz")
            add.findViewById<View>(R.id.b_done).performClick()
            // The lookup's items list is empty, so the link is treated as unknown. The screen
            // shows its invalid-link toast and does not finish.
            await { ShadowToast.getTextOfLatestToast() == add.getString(R.string.invalid_video_link_url) }

            // The lookup now answers with one item. Its snippet title and contentDetails duration
            // are what should fill the metadata area.
            server.seed("""{"/v2/youtubeCheck": {"items": [{"id": "xyz", "snippet": {"title": "Fractions 2"},
                "contentDetails": {"duration": "PT4M"}}]}}""")
            add.findViewById<EditText>(R.id.et_enter_link).setText("https://youtu.be/xyz")
            add.findViewById<View>(R.id.b_done).performClick()
            // Done on a known link only shows the metadata; the video is not posted yet.
            await { add.findViewById<View>(R.id.ll_video_metadata).visibility == View.VISIBLE }

            // Tapping the category row starts the tags screen for a result, and await2 waits until
            // that start is recorded.
            add.findViewById<View>(R.id.ll_select_category).performClick()
            val pick = await2 { shadowOf(add).nextStartedActivityForResult }
            val tags = Robolectric.buildActivity(SelectTagsActivity::class.java, pick.intent).setup().get()
            tags.findViewById<EditText>(R.id.et_tag_name).setText("Revision")
            tags.findViewById<View>(R.id.btn_add_tag).performClick()
            // Two checkboxes are expected: the seeded Maths and the newly made Revision, built
            // from the server's nameId answer.
            await { tags.findViewById<LinearLayout>(R.id.ll_tags).childCount == 2 }
            // Only the tag made on this screen comes back ticked.
            assertEquals(listOf(false, true), (0 until 2).map { (tags.findViewById<LinearLayout>(R.id.ll_tags).getChildAt(it) as CheckBox).isChecked })
            tags.findViewById<View>(R.id.btn_done_tags).performClick()
            // The tags screen's result intent is handed back to the add screen under the request
            // intent it was started with. The add screen then shows the picked tag name.
            shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(tags).resultIntent)
            assertEquals("Revision", add.findViewById<TextView>(R.id.tv_categories).text.toString())

            add.findViewById<View>(R.id.b_done).performClick()
            // This Done posts the video, and the add screen finishes once the post succeeds.
            await { add.isFinishing }
            val sent = server.requestsTo("/batches/B5/resources").single().json.asJsonObject
            // The title comes from the lookup and was never typed. The tags field carries 2, the
            // id the server gave the new tag. JSON string values keep their quotes in toString,
            // which is why trim('"') is applied.
            assertEquals(listOf("Fractions 2", "https://youtu.be/xyz", "[2]"), listOf("title", "url", "tags").map { sent[it].toString().trim('"') })
            // Handing RESULT_OK and the add screen's result back to the batch screen is what
            // brings up the share card. The card's title is checked against the seeded
            // shareabilityData.
            shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(add).resultIntent)
            val sheet = await2 { ShadowDialog.getLatestDialog() as? ShareabilityBottomSheet }
            assertEquals("Fractions 2", sheet.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        }
    }

    @Test
    fun theTutorMakesAFolder() {
        // The first page is empty and the folder create path answers with an empty object.
        val seed = """{"/v2/resourcesV2/B5/0": {"folders": [], "videos": []}, "/v2/resources/B5": {}}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed).use { server ->
            val screen = openTutorBatch(server, "Videos")
            val tab = await2 { screen.supportFragmentManager.fragments.filterIsInstance<ResourcesFragment>().firstOrNull { it.view != null } }
            // Exactly one load of the first page happens before the folder is made. The count of 2
            // at the end relies on this.
            await { server.requestsTo("/v2/resourcesV2/B5/0").size == 1 }
            tab.requireView().findViewById<View>(R.id.button_add_resource).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_option_1).performClick()
            val opened = shadowOf(screen).nextStartedActivityForResult
            val folder = Robolectric.buildActivity(NewFolderActivity::class.java, opened.intent).setup().get()
            folder.findViewById<EditText>(R.id.et_folder_name).setText("Week 2")
            // The Done action is a toolbar menu item. performIdentifierAction runs it without a
            // view click.
            folder.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_done, 0)
            await { folder.isFinishing }
            // The posted body carries the typed folder name under name.
            assertEquals("Week 2", server.requestsTo("/v2/resources/B5").single().json.asJsonObject["name"].asString)
            shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(folder).resultIntent)
            // A second request for the first page shows the tab reloaded after the folder screen
            // returned RESULT_OK.
            await { server.requestsTo("/v2/resourcesV2/B5/0").size == 2 }
        }
    }

    /** A tag made on the tags screen outlives a rotation: Done still hands it back, ticked. */
    @Test
    fun aTagMadeOnTheTagsScreenOutlivesARotation() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // startWith runs the server on this single document: the nameId answered when the tag is
        // made.
        StubServer.startWith("""{"/v2/tags": {"nameId": {"id": 2, "name": "Revision"}}}""").use { server ->
            signInAsTutor(app, server)
            // The extras allow adding a tag and pass one existing, unticked tag, Maths with id 1.
            val intent = Intent(app, SelectTagsActivity::class.java).putExtra("PARAM_SHOW_ADD_OPTION", true)
                .putParcelableArrayListExtra("param_selectable_list", arrayListOf(NameId("Maths", 1)))
            val controller = Robolectric.buildActivity(SelectTagsActivity::class.java, intent).setup()
            controller.get().findViewById<EditText>(R.id.et_tag_name).setText("Revision")
            controller.get().findViewById<View>(R.id.btn_add_tag).performClick()
            await { controller.get().findViewById<LinearLayout>(R.id.ll_tags).childCount == 2 }
            // recreate rebuilds the activity the way a rotation does. The Done click and the
            // result are then read from the new instance.
            val tags = controller.recreate().get()
            tags.findViewById<View>(R.id.btn_done_tags).performClick()
            // The result list keeps the order Maths, then Revision, with only the made tag
            // selected.
            val picked = shadowOf(tags).resultIntent.getParcelableArrayListExtra<NameId>("PARAM_ITEMS")!!
            assertEquals(listOf("Maths" to false, "Revision" to true), picked.map { it.name to it.isSelected })
        }
    }

    /** A student opens the batch's videos tab: the batch's folders and videos the server holds for students show. */
    @Test
    fun theStudentSeesTheBatchVideos() {
        val seed = """{"/v2/students/resources/B5/0": {"folders": [{"id": 3, "name": "Week 1"}],
              "videos": [{"id": 11, "title": "Intro", "type": "youtube", "key": "abc"}], "foldersCount": 1, "videoCount": 1}}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed).use { server ->
            val screen = openStudentBatch(server, "Videos")
            val tab = await2 { screen.supportFragmentManager.fragments.filterIsInstance<ResourcesFragment>().firstOrNull { it.view != null } }
            val list = tab.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            await { list.adapter?.itemCount == 2 }
            // laidOut gives the list a size so its holders are bound before their texts are read.
            assertTrue(texts(laidOut(list)).containsAll(listOf("Week 1", "Intro")))
            // The student list request is sent once, with the stored access token in its
            // x-access-token header.
            assertEquals("token-1", server.requestsTo("/v2/students/resources/B5/0").single().headers["x-access-token"])
        }
    }

    /**
     * A student plays the batch's videos: a YouTube one opens the YouTube player on its key, another
     * the video screen; leaving either reports the watching of the batch's video.
     */
    @Test
    fun theStudentWatchesTheBatchVideos() {
        // Two videos are seeded: a youtube one at row 0 and another type at row 1. The
        // subscriber-activity POST answers with an empty object.
        val seed = """{"/v2/students/resources/B5/0": {"folders": [], "videos": [{"id": 11, "title": "Intro", "type": "youtube", "key": "abc"},
              {"id": 12, "title": "Recap", "type": "vimeo", "key": "v12"}], "foldersCount": 0, "videoCount": 2},
            "POST /v2/users/youtube/subscriberActivity": {}}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed).use { server ->
            val screen = openStudentBatch(server, "Videos")
            val tab = await2 { screen.supportFragmentManager.fragments.filterIsInstance<ResourcesFragment>().firstOrNull { it.view != null } }
            val list = tab.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            await { list.adapter?.itemCount == 2 }
            // Reads every recorded report. The report fields are taken from under nameValuePairs
            // in each posted body.
            val reports = { server.requestsTo("/v2/users/youtube/subscriberActivity").map { it.json.asJsonObject["nameValuePairs"].asJsonObject } }
            // Each row must open its own player: row 0 the YouTube player, row 1 the video screen.
            for ((row, player) in listOf(0 to YTPlayerActivity::class.java, 1 to PlayVideoActivity::class.java)) {
                laidOut(list).findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.card_view).performClick()
                val opened = shadowOf(screen).nextStartedActivity
                assertEquals(player.name, opened.component!!.className)
                // The player is built from the recorded intent. For the YouTube player, the video
                // id on its player view must be the row's key.
                val controller = Robolectric.buildActivity(player, opened).setup()
                (controller.get() as? YTPlayerActivity)?.let { assertEquals("abc", it.binding.youTubePlayerView.videoId) }
                controller.get().finish()
                // Finishing the player and then taking it through pause, stop and destroy is the
                // leaving that sends the watch report.
                controller.pause().stop().destroy()
                // Reports add up as the loop goes: one after row 0, two after row 1. Waiting for
                // row + 1 reports therefore waits for this player's own report.
                await { reports().size == row + 1 }
            }
            assertEquals(listOf("abc", "v12"), reports().map { it["videoId"].asString })
            // The last report names Batch as the source and 5 as the sourceId, which is the
            // batch's numeric id and not its code B5.
            assertEquals(listOf("Batch", "5"), reports().last().let { listOf(it["source"].asString, it["sourceId"].asString) })
        }
    }

    /** A video the server sends without a type still opens the video screen when tapped. */
    @Test
    fun aVideoWithNoTypeOpensTheVideoScreen() {
        // This video has no type field at all, only an id, a title and a key.
        val seed = """{"/v2/students/resources/B5/0": {"folders": [], "videos": [{"id": 12, "title": "Recap", "key": "v12"}], "foldersCount": 0, "videoCount": 1}}"""
        StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(seed).use { server ->
            val screen = openStudentBatch(server, "Videos")
            val tab = await2 { screen.supportFragmentManager.fragments.filterIsInstance<ResourcesFragment>().firstOrNull { it.view != null } }
            val list = tab.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            await { list.adapter?.itemCount == 1 }
            laidOut(list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card_view).performClick()
            assertEquals(PlayVideoActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        }
    }

    companion object {
        /**
         * Signs a tutor (id 9) in through the splash to the home (the org lets tutors add videos), then
         * opens the batch B5 as its list does, its one shown tab [tab].
         */
        fun openTutorBatch(server: StubServer, tab: String): BatchDetailsActivity = tutorBatch(server, tab).get()

        /** The tutor's batch screen opened from the start with [tabs], held by its controller so that it can be paused and resumed. */
        fun tutorBatch(server: StubServer, vararg tabs: String): ActivityController<BatchDetailsActivity> {
            val app = RuntimeEnvironment.getApplication() as ValmeraApplication
            // The batch tabs are seeded in the given order with ids counted from 1, each one
            // active. For example, the single tab "Videos" gives [{"id": 1, "label": "Videos",
            // "isActive": 1}].
            server.seed("""{"/v2/org/details": {"organizationDetails": {"orgId": "7", "isBatchVideoUploadEnabled": 1}},
                "/v2/batch/tabs/B5": [${tabs.mapIndexed { i, tab -> """{"id": ${i + 1}, "label": "$tab", "isActive": 1}""" }.joinToString()}]}""")
            // An overview the caller has already seeded is kept. Otherwise a default batch B5,
            // named Algebra and owned by tutor 9, is added.
            if (server.document("/v2/batches/B5/overview") == null) {
                server.seed("""{"/v2/batches/B5/overview": {"batchId": "5", "batchCode": "B5", "name": "Algebra", "ownerId": 9}}""")
            }
            // Saves the stub server's base URL and the org as the network config, so the app's
            // requests reach this server.
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            // The org's settings as the home keeps them (they outlive a test: an earlier test's would stay).
            LoginManagerSingleton.INSTANCE.removeLoginManagerDetails()
            // Calling updateOrgDetails on a BaseView built here stores the org with video upload
            // enabled, replacing what the cleared login details held.
            BaseView(app.dataManager, AppSchedulerProvider(), CompositeDisposable(), app)
                .updateOrgDetails(OrganizationDetails().apply { orgId = "7"; isBatchVideoUploadEnabled = 1 })
            // The logged-in mode, the tutor type, the token and the tutor id are all stored before
            // the splash is built below, so the splash starts the signed-in home.
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value
            app.dataManager.accessToken = "token-1"
            app.dataManager.tutorId = 9
            val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
            // The screen the splash starts is looked up by class name and built, which brings up
            // the home.
            Robolectric.buildActivity(Class.forName(awaitStarted(splash).component!!.className) as Class<Activity>).setup().get()
            // Idles the main looper 50 times with a 10 ms sleep between passes, about half a
            // second in all, so the work the home posts gets to run.
            repeat(50) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(10) }
            // The screens started so far (the home) are not the batch's.
            while (shadowOf(splash).nextStartedActivityForResult != null) Unit
            // Builds the batch screen directly with code B5 and id 5. It is returned still inside
            // its controller and already set up.
            return Robolectric.buildActivity(BatchDetailsActivity::class.java, Intent(app, BatchDetailsActivity::class.java)
                .putExtra("PARAM_BATCH_CODE", "B5").putExtra("PARAM_BATCH_ID", 5)).setup()
        }
    }
}
