/*
 * Tests the tutor's batch list and the screens it leads to, each against a StubServer seeded with
 * batchSeed and extra JSON. ListHost hosts BatchListFragment alone under the tag batches, so the
 * list can be driven without the full home. openFromTheList signs in, taps the first batch and
 * builds BatchDetailsActivity from the started intent, returning its binding for the header, tab,
 * homework and students tests. The add batch tests start from the home instead: tutorStart builds
 * the server, and homeBatchList runs the splash, waits for the list and a stored value, then
 * empties the started-activity queue. Every path writes the saved config and sign-in fields before
 * building its first activity.
 */
package co.valmera.app.ui.tutor.batchdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.appcompat.widget.SearchView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.batches.BatchListFragment
import app.ui.callnhelp.CallMeFragment
import app.homework.HomeworkFragment
import app.ui.binding.BatchDetailsBinding
import app.ui.binding.FragmentBatchListBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.tutor.createbatch.CreateBatchActivity
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity
import co.valmera.app.ui.tutor.home.HomeActivity
import co.valmera.app.ui.tutor.batchdetails.students.BatchStudentsFragment
import co.valmera.app.ui.tutor.batchdetails.students.addstudent.AddStudentsActivity
import com.google.gson.JsonParser
import java.time.Duration
import java.io.File
import co.valmera.app.ui.base.BaseActivity
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A tutor taps a batch in the batch list: the batch screen opens with the intent the list built,
 * shows the batch the server holds in its header and the batch's shown tabs in their order; its
 * homework tab is the homework list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class BatchDetailsActivityTest {

    /** The tutor home's batches tab, as the list needs its host to be. */
    class ListHost : BaseActivity(), BatchListFragment.OnFragmentInteractionListener {
        /**
         * Adds the list fragment to a container with a generated id using commitNow. The
         * fragment's view therefore exists when setup returns and can be found by the batches tag.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val container = FrameLayout(this).apply { id = View.generateViewId() }
            setContentView(container)
            supportFragmentManager.beginTransaction()
                .add(container.id, BatchListFragment.newInstanceWithApiWork(null, null, true), "batches").commitNow()
        }
    }

    /**
     * A getter, so each read returns the application of the running test.
     */
    private val application get() = RuntimeEnvironment.getApplication() as ValmeraApplication

    /**
     * One batch, B5 with id 5, in the list, plus its overview and four tabs, of which Tests is
     * inactive. The tab test expects the three active ones in seed order.
     */
    private val batchSeed = """{"/v2/batches/details": {"batchList": [{"batchId": 5, "batchCode": "B5", "name": "Algebra"}], "totalBatchesCount": 1},
        "/v2/batches/B5/overview": {"batchId": "5", "name": "Algebra 2026", "ownerId": 9},
        "/v2/batch/tabs/B5": [{"id": 1, "label": "Overview", "isActive": 1}, {"id": 2, "label": "Homework", "isActive": 1},
          {"id": 3, "label": "Tests", "isActive": 0}, {"id": 4, "label": "Students", "isActive": 1}]}"""

    /** Signs the tutor in on [server], taps the batch in the batch list and opens the screen it asks for. */
    private fun openFromTheList(server: StubServer): BatchDetailsBinding {
        // The config is written first, then Environment is initialised, then the sign-in fields
        // are set. The two list-only tests repeat this order.
        SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
        Environment(application).init()
        application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
        application.dataManager.accessToken = "token-1"
        application.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value
        // tutorId 9 equals the overview's ownerId.
        application.dataManager.tutorId = 9

        val list = Robolectric.buildActivity(ListHost::class.java).setup().get()
        // The fragment is found by the tag ListHost gave it, and its view is bound to reach the
        // list.
        val batches = FragmentBatchListBinding.bind(list.supportFragmentManager.findFragmentByTag("batches")!!.requireView())
            .layoutBatch.batchesList
        await { (batches.adapter?.itemCount ?: 0) > 0 }
        // Layout gives the list its child views, so getChildAt(0) below returns a row.
        val root = laidOut(list.window.decorView)
        // The first row must lie inside the visible window before it is tapped.
        assertTrue(onScreen(root, batches.getChildAt(0)))
        // A signed-in tutor is not shown the sign-up button.
        assertFalse(list.findViewById<View>(R.id.bt_signup).isShown)
        // The click goes to the row's card view, which starts the batch screen.
        batches.getChildAt(0).findViewById<View>(R.id.card_view).performClick()
        val intent: Intent = shadowOf(list).nextStartedActivity

        // Built from the list's own intent, so the extras the list puts in are what the batch
        // screen reads.
        val screen = Robolectric.buildActivity(BatchDetailsActivity::class.java, intent).setup().get()
        // android.R.id.content is the FrameLayout that holds the activity's layout. Its first
        // child is the batch layout's root, which is bound directly.
        val binding = BatchDetailsBinding.bind((screen.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0))
        // Tabs appear only after the tab list is answered, so the helper waits for at least one.
        await { binding.tabLayoutBatchDetails.tabCount > 0 }
        return binding
    }

    /** A refresh of the list (what a batch update asks for) keeps the search the tutor typed. */
    @Test
    fun aRefreshKeepsTheTypedSearch() {
        StubServer.startWith(batchSeed).use { server ->
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(application).init()
            application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            application.dataManager.accessToken = "token-1"
            application.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value
            // Cast to BatchListFragment so refreshBatches can be called directly.
            val list = Robolectric.buildActivity(ListHost::class.java).setup().get().supportFragmentManager.findFragmentByTag("batches") as BatchListFragment
            // The first list request must arrive before the query is typed, so the counts that
            // follow start from a settled state.
            await { server.requestsTo("/v2/batches/details").isNotEmpty() }
            // false types the query without submitting it. The wait below shows that the list
            // still sends it as a search.
            FragmentBatchListBinding.bind(list.requireView()).layoutBatch.searchView.setQuery("Alg", false)
            await { server.requestsTo("/v2/batches/details").any { it.query["search"] == "Alg" } }
            // Counts the requests so far, so the wait below reacts only to the refresh's own
            // request.
            val asked = server.requestsTo("/v2/batches/details").size
            list.refreshBatches()
            await { server.requestsTo("/v2/batches/details").size > asked }
            // The refresh's request is the last one and must still carry the typed search.
            assertEquals("Alg", server.requestsTo("/v2/batches/details").last().query["search"])
        }
    }

    /** A guest's batches tab shows the free material banner when the org has free material. */
    @Test
    fun aGuestIsShownTheFreeMaterialBanner() {
        // Only the free folder answer is seeded: one folder and no attachments.
        StubServer.startWith("""{"/v2/folder/0": {"foldersCount": 1, "attachmentsCount": 0}}""").use { server ->
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(application).init()
            application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            application.dataManager.accessToken = "token-1"
            // A guest, unlike the other tests' tutor.
            application.dataManager.currentUserType = AppConstants.UserType2.GUEST.value
            val list = Robolectric.buildActivity(ListHost::class.java).setup().get()
            val layout = FragmentBatchListBinding.bind(list.supportFragmentManager.findFragmentByTag("batches")!!.requireView()).layoutBatch
            // The sign-up label turning visible marks that the guest layout has been applied.
            await { layout.signUpLabel.visibility == View.VISIBLE }
            laidOut(list.window.decorView)
            // isShown needs the view and every ancestor to be visible, so the banner and the
            // sign-up button are checked after layout.
            assertTrue(layout.freeStudyMaterial.isShown && layout.btSignup.isShown)
            // Nothing is started on its own; the guest stays on the list.
            assertNull(shadowOf(list).nextStartedActivity)
        }
    }

    @Test
    fun aTappedBatchOpensWithItsHeaderAndShownTabs() {
        StubServer.startWith(batchSeed).use { server ->
            val binding = openFromTheList(server)

            // The toolbar shows the overview's name, not the list's shorter name.
            assertEquals("Algebra 2026", binding.tvToolbarBatchName.text.toString())
            // Tests is left out because its isActive is 0. The others keep their seed order.
            assertEquals(listOf("Overview", "Homework", "Students"),
                (0 until binding.tabLayoutBatchDetails.tabCount).map { binding.tabLayoutBatchDetails.getTabAt(it)!!.text.toString() })
            // The overview request carries the access token stored during sign-in.
            assertEquals("token-1", server.requestsTo("/v2/batches/B5/overview").first().headers["x-access-token"])
        }
    }

    /**
     * The homework tab lists the batch's homework; adding homework to a batch with no students
     * asks for students first, and the host opens its students tab.
     */
    @Test
    fun theHomeworkTabListsTheBatchHomeworkAndAsksForStudentsFirst() {
        // One ongoing homework and zero students in the batch. Adding homework is tried with this
        // zero count below.
        val homework = """{"/v3/5/homeworks": {"homework": [{"id": 1, "topic": "Fractions", "category": "ongoing"}], "totalStudentsInBatch": 0}}"""
        // startWith takes both seeds, so the batch paths and the homework path are all answered.
        StubServer.startWith(batchSeed, homework).use { server ->
            val binding = openFromTheList(server)
            // Tab 1 is Homework among the three shown tabs.
            binding.tabLayoutBatchDetails.getTabAt(1)!!.select()
            // The activity is reached through the binding's context. single expects exactly one
            // homework fragment.
            val tab = (binding.root.context as BatchDetailsActivity).supportFragmentManager.fragments
                .filterIsInstance<HomeworkFragment>().single()
            val rows = tab.requireView().findViewById<RecyclerView>(R.id.rv_homework)
            await { (rows.adapter?.itemCount ?: 0) > 0 }
            // A manual measure and layout give the list rows for texts to read.
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 2000)
            assertTrue(texts(rows).contains("Fractions"))
            // The homework path is built from batch id 5 and asked for once, with the token.
            assertEquals("token-1", server.requestsTo("/v3/5/homeworks").single().headers["x-access-token"])

            // The floating button opens a dialog, and its done button moves the pager.
            binding.fabBatchDetails.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_done).performClick()
            // Page 2 is the Students tab among the three shown.
            assertEquals(2, binding.viewPagerBatchDetails.currentItem)
        }
    }

    /**
     * The students tab lists the batch's students; a search narrows them, the batch emptied shows the
     * empty texts, and its Add students opens the batch's add-students screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun theStudentsTabListsSearchesAndAddsStudents() {
        // Two students on the plain path and one on the path with search=As.
        val students = """{"/v2/batches/B5/students": {"students": [{"studentId": 21, "name": "Asha"}, {"studentId": 22, "name": "Ben"}]},
            "/v2/batches/B5/students?search=As": {"students": [{"studentId": 21, "name": "Asha"}]}}"""
        StubServer.startWith(batchSeed, students).use { server ->
            val binding = openFromTheList(server)
            val screen = binding.root.context as BatchDetailsActivity
            // Each look draws a frame, which runs the pager's scroll on.
            val canvas = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
            // The interval passed to each await below, each of whose polls also draws a frame.
            val turn = Duration.ofMillis(50)
            // Lays out the decor view and draws it onto the off-screen bitmap. This is what lets
            // the pager's scroll advance between polls.
            fun frame() = laidOut(screen.window.decorView).draw(canvas)
            // Tab 2 must have a width before a finger tap can hit it.
            await(turn) { frame(); binding.tabLayoutBatchDetails.getTabAt(2)!!.view.width > 0 }
            fingerTap(binding.tabLayoutBatchDetails.getTabAt(2)!!.view)
            // Set inside the await block and read after it, hence a nullable var.
            var page: View? = null
            // The students tab holds a single child fragment, whose view is the page with the
            // list.
            await(turn) { frame(); page = screen.supportFragmentManager.fragments.filterIsInstance<BatchStudentsFragment>().singleOrNull()
                ?.childFragmentManager?.fragments?.singleOrNull()?.view; page != null }
            val rows = page!!.findViewById<RecyclerView>(R.id.rv_students)
            // Two rows, and the pager scrolled exactly two page widths, so the Students page has
            // fully arrived.
            await(turn) { frame(); rows.childCount == 2 && binding.viewPagerBatchDetails.scrollX == 2 * binding.viewPagerBatchDetails.width }
            assertEquals(listOf("Asha", "Ben"), texts(rows))

            // The batch's students leave it while the tutor searches; the cleared search asks again.
            server.put("/v2/batches/B5/students", JsonParser.parseString("""{"students": []}"""))
            // The search view is on the same page as the list.
            val search = page!!.findViewById<SearchView>(R.id.search_view)
            // Tapping the search button expands the SearchView so a query can be set.
            fingerTap(search.findViewById(androidx.appcompat.R.id.search_button))
            // true submits the query.
            search.setQuery("As", true)
            await(turn) { frame(); rows.childCount == 1 }
            assertEquals(listOf("Asha"), texts(rows))
            // The search goes out as a query parameter on the plain students path.
            assertEquals("As", server.requestsTo("/v2/batches/B5/students").last().query["search"])

            // Clearing the query asks for the full list again, which the put above has emptied.
            search.setQuery("", false)
            val empty = page!!.findViewById<View>(R.id.ll_no_students)
            await(turn) { frame(); empty.isShown }
            assertEquals(listOf("No students in this batch yet", "Pull down to refresh"), texts(empty))
            assertTrue(onScreen(screen.window.decorView, empty))
            // No rows remain.
            assertEquals(0, rows.childCount)

            fingerTap(screen.findViewById(R.id.button_add_students))
            val add = shadowOf(screen).nextStartedActivity
            // Add students carries batch code B5 to the add-students screen.
            assertEquals(listOf(AddStudentsActivity::class.java.name, "B5"), listOf(add.component!!.className, add.getStringExtra("PARAM_BATCH_CODE")))
        }
    }

    /**
     * A tutor whose plan the server gives as premium (until 2100) taps "Add batch" on the home's
     * batch list: the create screen opens with the list's count of batches. The tutor picks a category
     * and its course, and the batch is added once its code is free (a taken one is refused); the list
     * reloads.
     */
    @Test
    fun aPremiumTutorsAddBatchOpensTheCreateScreen() {
        // The details carry premiumStatus 1 and a premiumExpiry.
        tutorStart("""{"user": {"id": 9, "name": "Ravi", "type": 1}, "premiumStatus": 1, "premiumExpiry": 4102444800000}""").use { server ->
            val screen = homeBatchList(server) { application.dataManager.tutorPremiumExpiry == 4102444800000L }
            val add = screen.findViewById<Button>(R.id.bt_batch_action)
            // With this plan, the action button reads Add batch.
            assertEquals(application.getString(R.string.add_batch), add.text.toString())
            add.performClick()

            // The create screen is started for a result, which is handed back by hand further
            // down.
            val create = shadowOf(screen).nextStartedActivityForResult.intent
            assertEquals(CreateBatchActivity::class.java.name, create.component?.className)
            // 1 is the number of batches in the seeded list.
            assertEquals(1, create.getIntExtra("TOTAL_BATCH_COUNT", -1))

            // Categories, courses, the code check and the create path for NEW1 are seeded after
            // the home is up.
            server.seed("""{"/v3/batches/categories": {"list": [{"id": 3, "name": "School"}]}, "/v2/batch/courses": {"list": [{"id": 8, "name": "Class 10"}]},
                "/batches/NEW1/check": {}, "/v2/batches/create/NEW1": {}}""")
            val creating = Robolectric.buildActivity(CreateBatchActivity::class.java, create).setup().get()
            // pick taps a selector row, builds the SelectActivity that row started and picks its
            // first item. It then hands the picker's result back to the create screen as
            // RESULT_OK.
            fun pick(row: Int, adds: Boolean) {
                creating.findViewById<View>(row).performClick()
                // The picker is started asynchronously, so the queue is peeked until it holds the
                // intent.
                await { shadowOf(creating).peekNextStartedActivityForResult() != null }
                val opened = shadowOf(creating).nextStartedActivityForResult.intent
                val select = Robolectric.buildActivity(SelectActivity::class.java, opened).setup().get()
                // Only a picker that adds (the courses) offers a name and Add; the categories' does not.
                assertEquals(adds, select.findViewById<View>(R.id.btn_add_item)?.isShown == true)
                select.findViewById<ViewGroup>(R.id.ll_items).getChildAt(0).performClick()
                // receiveResult delivers the picker's result intent to the create screen for the
                // request that opened the picker.
                shadowOf(creating).receiveResult(opened, Activity.RESULT_OK, shadowOf(select).resultIntent)
            }
            // The category is picked before the course, and the courses request then carries its
            // id.
            pick(R.id.ll_select_category, adds = false)
            pick(R.id.ll_select_course, adds = true)
            assertEquals("Class 10", creating.findViewById<TextView>(R.id.tv_select_course).text.toString())
            // The courses request carried categoryId 3, the picked category.
            assertEquals("3", server.requestsTo("/v2/batch/courses").single().query["categoryId"])
            creating.findViewById<EditText>(R.id.et_batch_code).setText("NEW1")
            creating.findViewById<EditText>(R.id.et_batch_name).setText("Physics")
            // The code check fails with 409 and a message.
            server.failPath("/batches/NEW1/check", 409, "Code taken")
            creating.findViewById<View>(R.id.b_done).performClick()
            // The toast shows the server's message, and the batch is not created.
            await { ShadowToast.getTextOfLatestToast() == "Code taken" }
            assertEquals("Code taken", ShadowToast.getTextOfLatestToast())
            // With the failure cleared, the seeded empty answer is back.
            server.clearFailure("/batches/NEW1/check")
            creating.findViewById<View>(R.id.b_done).performClick()
            await { creating.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(creating).resultCode)
            // The create request must send the typed name and the picked ids as strings.
            val sent = server.requestsTo("/v2/batches/create/NEW1").single().json.asJsonObject
            assertEquals(listOf("Physics", "3", "8"), listOf("name", "categoryId", "courseId").map { sent[it].asString })
            // Counts list requests so far, so the reload after the result is seen.
            val fetched = server.requestsTo("/v2/batches/details").size
            // Hands RESULT_OK back to the home as the create screen's result, with no data. The
            // list then reloads.
            shadowOf(screen).receiveResult(create, Activity.RESULT_OK, null)
            await { server.requestsTo("/v2/batches/details").size > fetched }
            assertTrue(server.requestsTo("/v2/batches/details").size > fetched)
        }
    }

    /**
     * A DIY sub-admin with full batch rights but no premium (as the user's details say) is offered the upgrade instead:
     * the dialog says adding a batch needs the premium plan, and its Contact sales opens the call-back request.
     */
    @Test
    fun aDiySubAdminWithoutPremiumIsOfferedTheUpgrade() {
        // Full batch rights, with the DIY sub-admin premium status 0.
        tutorStart("""{"user": {"id": 9, "name": "Ravi", "type": 1, "isDiySubAdmin": 1, "isBatchFullPermission": 1, "isDiySubAdminPremiumStatus": 0}}""").use { server ->
            val screen = homeBatchList(server) { application.dataManager.isBatchFullPermission() == 1 }
            screen.findViewById<Button>(R.id.bt_batch_action).performClick()
            // Runs the main looper's waiting tasks before the dialog is read.
            shadowOf(Looper.getMainLooper()).idle()

            val dialog = ShadowDialog.getLatestDialog()
            // The dialog offers a do later button.
            assertTrue(dialog.findViewById<View>(R.id.tv_do_later).isShown)
            // No create screen was started.
            assertNull(shadowOf(screen).nextStartedActivityForResult)
            // The title and description must be the upgrade strings.
            assertEquals(listOf(R.string.upgrade_pro_title, R.string.upgrade_pro_desc).map { screen.getString(it) },
                listOf(R.id.title, R.id.desc).map { dialog.findViewById<TextView>(it).text.toString() })

            // Contact sales opens the call-back request with the numbers it fetched.
            server.seed("""{"/wl/v1/premiumTutors": [{"mobile": "+91 98765 43210"}]}""")
            // Contact sales closes the dialog and adds a CallMeFragment, which fetches the seeded
            // numbers.
            dialog.findViewById<View>(R.id.b_contact_sales).performClick()
            // The seeded answer holds one number, so the spinner gets one entry.
            await { (screen.supportFragmentManager.findFragmentByTag("CallMeFragment") as? CallMeFragment)?.binding?.tutorSpinner?.adapter?.count == 1 }
            assertFalse(dialog.isShowing)
        }
    }


    /** The stand-in for a tutor's start whose home is the batch list, the user's details being [details]. */
    private fun tutorStart(details: String) = StubServer.start(File(javaClass.getResource("/seeds/start.json")!!.toURI())).seed(batchSeed)
        .seed("""{"/v2/org/home/tabs": {"isReviewer": 0, "tabs": [{"name": "Batches", "type": "BATCHES"}]}, "/v2/users/details": $details}""")

    /** The signed-in tutor starts from the splash; the home is returned once its batch list shows and [stored] holds. */
    private fun homeBatchList(server: StubServer, stored: () -> Boolean): HomeActivity {
        // Unlike openFromTheList, this does not set tutorId or initialise Environment; the splash
        // starts from these fields alone.
        SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
        application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
        application.dataManager.accessToken = "token-1"
        application.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value

        val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
        // The home is built from the intent the splash started.
        val screen = Robolectric.buildActivity(HomeActivity::class.java, awaitStarted(splash)).setup().get()
        await { (screen.findViewById<RecyclerView>(R.id.rv_batches)?.adapter?.itemCount ?: 0) > 0 }
        // Then waits for the caller's stored value, which comes from the user's details.
        await { stored() }
        // The screens started so far are not the batch list's.
        while (shadowOf(screen).nextStartedActivityForResult != null) Unit
        return screen
    }
}
