/*
 * Walks the two-step coupon creation flow against a stub server and checks what the create request
 * carries. Every test goes through openCreateCoupon. It signs in, opens the coupon list from its
 * deeplink and taps the add button. It then fills the discount step with defaults (25%, up to 500,
 * tomorrow to ten days on at 10:00) and returns the name-and-code step. A test may change the
 * discount step through the discountStep hook before that step is submitted. Each test places its
 * own graph entries ahead of the shared seed and reads the sent variables back through graph. The
 * tap function is a plain click or finger, which scrolls first.
 */
package co.valmera.app.ui.tutor.couponManagement.createCoupon

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.labelOf
import co.valmera.app.testing.scrollTo
import co.valmera.app.testing.texts
import co.valmera.app.ui.tutor.couponManagement.couponCourseDetails.CouponCourseDetails
import co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import co.valmera.app.ui.tutor.couponManagement.couponSelectedCourses.CouponSelectedCourses
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetails
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.SEED
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.graph
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import co.valmera.app.utils.DeeplinkNavigator
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/**
 * A new coupon: the coupon list's add button opens the discount step (a percentage the
 * server allows, the validity window), then the name and code step; a code already in use is
 * shown as the code's error, a free one creates the coupon and the list shows again. The fields
 * are read by their labels, and the on/off switch by "Active": switched on, the coupon is created
 * active. The two steps' radio buttons take one of each pair: flat or percentage, public or private.
 * At a phone's size a finger reaches every field and button of both steps; a coupon for specific
 * courses goes on to the courses, and the ticked ones (searched, picked, selected all) go with it
 * and are listed by its details; of two coupons made so, each one's details and courses are its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CreateCouponTest {

    @Test
    fun createsAPercentageCouponOnceItsCodeIsFree() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Replacing the seed's first "[" puts these three entries at indexes 0 to 2 of its list:
        // the amount check, the "fabricate" entry and the code check. The code check answers with
        // a non-empty coupon, so any code typed here reads as taken.
        StubServer.startWith(SEED.replaceFirst("[", """[{"match": "couponAmount(amount", "data": {"limit": {"isReached": false}}},
            {"match": "fabricate", "data": {"coupon": {"id": "c9", "code": "NEWYEAR25"}}},
            {"match": "${'$'}token : String! ,", "data": {"coupon": {"id": "c1"}}},""")).use { server ->
            val screen = openCreateCoupon(app, server)
            // The 25 typed on the discount step went to the server in exactly one amount request.
            assertEquals(25, graph(server, "couponAmount(amount").single()["variables"].asJsonObject["amount"].asInt)

            screen.findViewById<EditText>(R.id.couponName).setText("New Year")
            screen.findViewById<EditText>(R.id.couponCode).setText("DIWALI20")
            screen.findViewById<View>(R.id.button).performClick()
            val error = screen.findViewById<TextView>(R.id.couponCodeError)
            await { error.visibility == View.VISIBLE }
            // The error is compared with the string resource, not a literal, so the check follows
            // the resource's wording.
            assertEquals(screen.getString(R.string.coupon_code_taken), error.text.toString())

            val graphApi = server.document("/cams/graph-api") as JsonArray
            // Index 2 is the code-check entry placed above. Removing it and appending one whose
            // coupon is an empty array turns the next check into a free code. put writes the
            // edited list back to the stub.
            graphApi.remove(2)
            graphApi.add(JsonParser.parseString("""{"match": "${'$'}token : String! ,", "data": {"coupon": []}}"""))
            server.put("/cams/graph-api", graphApi)
            screen.findViewById<EditText>(R.id.couponCode).setText("NEWYEAR25")
            screen.findViewById<View>(R.id.button).performClick()
            await { graph(server, "fabricate").isNotEmpty() }
            // single() shows that the earlier attempt, with its taken code, sent no create
            // request.
            val sent = graph(server, "fabricate").single()["variables"].asJsonObject
            assertEquals("NEWYEAR25", sent["code"].asString)
            assertEquals("New Year", sent["name"].asString)
            assertEquals("PERCENTAGE", sent["discountType"].asString)
            assertEquals(25f, sent["amount"].asFloat)
            assertEquals("PUBLIC", sent["couponType"].asString)
            // The window from openCreateCoupon runs from one day ahead to ten days ahead, and it
            // must reach the server with the end sorting after the start when the two are compared
            // as strings.
            assertTrue(sent["endDateTime"].asString > sent["startDateTime"].asString)
            assertEquals(CouponListing::class.java.name, awaitStarted(screen).component!!.className)
            // After creating the coupon, the screen opens the coupon list and finishes itself.
            assertTrue(screen.isFinishing)
        }
    }

    @Test
    fun theSwitchReadsActiveAndAnActiveCouponIsCreatedActive() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(SEED.replaceFirst("[", """[{"match": "couponAmount(amount", "data": {"limit": {"isReached": false}}},
            {"match": "fabricate", "data": {"coupon": {"id": "c9", "code": "NEWYEAR25"}}},
            {"match": "${'$'}token : String! ,", "data": {"coupon": []}},""")).use { server ->
            val screen = openCreateCoupon(app, server)
            // The usage limit field's id is editCodeMaximum, yet its shown label is "Usage limit".
            assertEquals(listOf("Coupon name", "Coupon code", "Usage limit"),
                listOf(R.id.couponName, R.id.couponCode, R.id.editCodeMaximum).map { labelOf(screen.findViewById(it)) })
            val toggle = screen.findViewById<CompoundButton>(R.id.toggle)
            assertEquals("Active", toggle.text.toString())
            // The switch starts off, so the single click below turns it on.
            assertFalse(toggle.isChecked)

            screen.findViewById<EditText>(R.id.couponName).setText("New Year")
            screen.findViewById<EditText>(R.id.couponCode).setText("NEWYEAR25")
            toggle.performClick()
            screen.findViewById<View>(R.id.button).performClick()
            assertEquals(CouponListing::class.java.name, awaitStarted(screen).component!!.className)
            // The create request carries the switched-on state as isActive true.
            assertTrue(graph(server, "fabricate").single()["variables"].asJsonObject["isActive"].asBoolean)
        }
    }

    @Test
    fun theDiscountStepReadsByItsLabelsAndEachPairOfTypesTakesOne() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(SEED.replaceFirst("[", """[{"match": "fabricate", "data": {"coupon": {"id": "c9", "code": "FLAT100"}}},
            {"match": "${'$'}token : String! ,", "data": {"coupon": []}},""")).use { server ->
            val screen = openCreateCoupon(app, server) { discount ->
                assertEquals(listOf("Amount", "Maximum discount", "Minimum order value", "Start date and time", "End date and time"),
                    listOf(R.id.discountAmount, R.id.maximumDiscountUpto, R.id.minOrderValue, R.id.startDateTime, R.id.endDateTime)
                        .map { labelOf(discount.findViewById(it)) })
                // openCreateCoupon ticked percentage first, and the flat click must leave it
                // unticked.
                discount.findViewById<View>(R.id.flatDiscount).performClick()
                assertFalse(discount.findViewById<CompoundButton>(R.id.percentageDisc).isChecked)
            }
            screen.findViewById<View>(R.id.privateCoupon).performClick()
            // Private is clicked, then public. The later click wins and private is left unticked.
            screen.findViewById<View>(R.id.publicCoupon).performClick()
            assertFalse(screen.findViewById<CompoundButton>(R.id.privateCoupon).isChecked)

            screen.findViewById<EditText>(R.id.couponName).setText("Flat 100")
            screen.findViewById<EditText>(R.id.couponCode).setText("FLAT100")
            screen.findViewById<View>(R.id.button).performClick()
            assertEquals(CouponListing::class.java.name, awaitStarted(screen).component!!.className)
            val sent = graph(server, "fabricate").single()["variables"].asJsonObject
            // The request says FLAT, although the discount step was filled as a percentage before
            // the hook switched it.
            assertEquals("FLAT", sent["discountType"].asString)
            assertEquals("PUBLIC", sent["couponType"].asString)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFingerReachesEveryFieldAndButtonOfBothStepsOnAPhone() {
        // The phone-sized qualifiers set the screen that finger has to work within, and native
        // graphics mode is on.
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(SEED.replaceFirst("[", """[{"match": "couponAmount(amount", "data": {"limit": {"isReached": false}}},
            {"match": "fabricate", "data": {"coupon": {"id": "c9", "code": "PHONE10"}}},
            {"match": "${'$'}token : String! ,", "data": {"coupon": []}},""")).use { server ->
            val screen = openCreateCoupon(app, server, finger) { discount ->
                discount.findViewById<EditText>(R.id.minOrderValue).also(finger).setText("1000")
            }
            // Each field is reached by finger before text goes in, as a user would focus it.
            screen.findViewById<EditText>(R.id.couponName).also(finger).setText("Phone")
            screen.findViewById<EditText>(R.id.couponCode).also(finger).setText("PHONE10")
            for (id in listOf(R.id.privateCoupon, R.id.publicCoupon)) finger(screen.findViewById(id))
            screen.findViewById<EditText>(R.id.editCodeMaximum).also(finger).setText("100")
            screen.findViewById<EditText>(R.id.editStudentMaximum).also(finger).setText("2")
            // Tapping specific and then all leaves the coupon for all courses. chk_per_student is
            // tapped once before submitting.
            for (id in listOf(R.id.chk_per_student, R.id.assignSpecific, R.id.assignAll, R.id.toggle, R.id.button)) finger(screen.findViewById(id))
            assertEquals(CouponListing::class.java.name, awaitStarted(screen).component!!.className)
            val sent = graph(server, "fabricate").single()["variables"].asJsonObject
            // 1000 comes from the discount hook, 100 from the usage field and 25 from the default
            // amount, and all arrive as floats.
            assertEquals(listOf(1000f, 100f, 25f), listOf(sent["minimumCartValueAllowed"].asFloat, sent["totalLimit"].asFloat, sent["amount"].asFloat))
            // With the per-student box tapped once, the 2 typed into editStudentMaximum does not
            // go out: userLimit is absent or JSON null.
            assertTrue(sent["isActive"].asBoolean && sent["isApplicableToAllCourses"].asBoolean && sent["userLimit"]?.takeUnless { it.isJsonNull } == null)
            assertTrue(sent["endDateTime"].asString > sent["startDateTime"].asString)
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCouponForSpecificCoursesGoesWithTheTickedOnes() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The graph entries add a listing of two coupons for the end of the test, the create and a
        // free code check. The second document answers the course paths: three courses in all, and
        // only Chemistry for the search Chem.
        StubServer.startWith(SEED.replaceFirst("[", """[{"match": "couponAmount(amount", "data": {"limit": {"isReached": false}}},
            {"match": "coupons(limit", "data": {"totalCount": 2, "coupons": [{"id": "c9", "name": "Science", "code": "SCIENCE15", "isActive": true},
                {"id": "c10", "name": "Arts", "code": "ARTS100", "isActive": true}]}},
            {"match": "fabricate {", "data": {"coupon": {"id": "c9", "code": "SCIENCE15"}}},
            {"match": "${'$'}token : String! ,", "data": {"coupon": []}},"""), """{"/v2/courses": {"totalCount": 3, "courses": [
                {"id": 11, "name": "Physics"}, {"id": 12, "name": "Chemistry"}, {"id": 13, "name": "Biology"}]},
            "/v2/courses?search=Chem": {"totalCount": 1, "courses": [{"id": 12, "name": "Chemistry"}]}}""").use { server ->
            val create = openCreateCoupon(app, server, finger)
            create.findViewById<EditText>(R.id.couponName).also(finger).setText("Science")
            create.findViewById<EditText>(R.id.couponCode).also(finger).setText("SCIENCE15")
            finger(create.findViewById(R.id.assignSpecific))
            finger(create.findViewById(R.id.button))
            // A coupon for specific courses moves on to the course picker instead of the list.
            val screen = Robolectric.buildActivity(CouponCourseDetails::class.java, awaitStarted(create)).setup().get()
            // The coupon is already created, marked as not for all courses, before any course is
            // picked.
            assertFalse(graph(server, "fabricate {").single()["variables"].asJsonObject["isApplicableToAllCourses"].asBoolean)
            val list = screen.findViewById<RecyclerView>(R.id.rvCourses)
            val count = screen.findViewById<TextView>(R.id.selectedCourses)
            // Finds a row among the children on screen by the course name in its texts.
            val row = { name: String -> list.children.first { texts(it).contains(name) } }
            await { list.childCount == 3 && !screen.isLoading }
            finger(row("Physics"))
            finger(row("Biology"))
            // Biology is ticked and then ticked again, so only Physics stays selected.
            finger(row("Biology"))
            assertEquals("1 course", count.text.toString())
            screen.findViewById<EditText>(R.id.et_search).also(finger).setText("Chem")
            // The search answer has one row. Waiting on loading too keeps the next tap off a stale
            // list.
            await { list.childCount == 1 && !screen.isLoading }
            finger(screen.findViewById(R.id.selectDeselectCourses))
            // Physics stayed selected through the search. Ticking all on the one-row list adds
            // Chemistry, for a total of 2.
            assertEquals("2 courses", count.text.toString())

            server.failPath("/cams/graph-api", 503)
            finger(screen.findViewById(R.id.button))
            // A 503 on the save shows the generic error toast and leaves the picker open, so the
            // same tap can be retried.
            await { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.something_went_wrong) }
            server.clearFailure("/cams/graph-api")
            finger(screen.findViewById(R.id.button))
            awaitStarted(screen)
            // last() takes the retried save, since the refused one may also have been recorded.
            val sent = graph(server, "update(appliedFiltersCourses").last()["variables"].asJsonObject
            assertEquals("SCIENCE15", sent["code"].asString)
            val courses = sent["appliedFiltersCourses"].asJsonArray.single().asJsonObject
            assertEquals("courseIds", courses["returnKey"].asString)
            // selectedItems is an object of entries, and only the ids inside them are compared:
            // Physics 11 and Chemistry 12.
            assertEquals(setOf(11, 12), courses["selectedItems"].asJsonObject.entrySet().map { it.value.asJsonObject["id"].asInt }.toSet())

            // A second coupon, ₹100 flat for Biology alone; each coupon's details and courses are its own.
            val arts = openCreateCoupon(app, server, finger) { finger(it.findViewById(R.id.flatDiscount)); it.findViewById<EditText>(R.id.discountAmount).setText("100") }
            // The hook above switched this second coupon to flat and overwrote the typed 25 with
            // 100.
            arts.findViewById<EditText>(R.id.couponName).also(finger).setText("Arts")
            arts.findViewById<EditText>(R.id.couponCode).also(finger).setText("ARTS100")
            finger(arts.findViewById(R.id.assignSpecific))
            finger(arts.findViewById(R.id.button))
            val artsCourses = Robolectric.buildActivity(CouponCourseDetails::class.java, awaitStarted(arts)).setup().get()
            val artsList = artsCourses.findViewById<RecyclerView>(R.id.rvCourses)
            await { artsList.childCount == 3 && !artsCourses.isLoading }
            finger(artsList.children.first { texts(it).contains("Biology") })
            finger(artsCourses.findViewById(R.id.button))
            val listing = Robolectric.buildActivity(CouponListing::class.java, awaitStarted(artsCourses)).setup().get()
            val coupons = listing.findViewById<RecyclerView>(R.id.recyclerView)
            // The stub's coupon list holds the two coupons in order: row 0 is Science and row 1 is
            // Arts.
            await { coupons.childCount == 2 }
            for ((row, amount, names) in listOf(Triple(0, "Amount: 25% off", setOf("Physics", "Chemistry")), Triple(1, "Amount: ₹100", setOf("Biology")))) {
                finger(coupons.getChildAt(row))
                // Each pass builds the details screen from the intent its row's tap started in the
                // listing.
                val details = Robolectric.buildActivity(CouponDetails::class.java, awaitStarted(listing)).setup()
                val shown = { id: Int -> details.get().findViewById<TextView>(id).text.toString() }
                await { shown(R.id.couponName).isNotEmpty() }
                assertEquals(listOf(amount, "Created by Asha (Self)"), listOf(shown(R.id.amountLabel), shown(R.id.couponCreatedBy)))
                // The assigned-courses row opens the coupon's selected courses.
                finger(details.get().findViewById(R.id.ll_assignedcourses))
                val selected = Robolectric.buildActivity(CouponSelectedCourses::class.java, awaitStarted(details.get())).setup()
                val rows = selected.get().findViewById<RecyclerView>(R.id.rvCourses)
                await { rows.childCount == names.size }
                assertEquals(names, rows.children.map { it.findViewById<TextView>(R.id.heading).text.toString() }.toSet())
                // Both screens are torn down so that the next pass starts again from the list.
                selected.pause().stop().destroy()
                details.pause().stop().destroy()
            }
        }
    }

    companion object {
        /** A finger's tap on a view, the page scrolled to it first as a user scrolls. */
        private val finger = { view: View -> scrollTo(view); fingerTap(view) }

        /**
         * The coupon list's add button, the discount step (25%, tomorrow to ten days on; [discountStep] sees it
         * filled in), the code step.
         */
        fun openCreateCoupon(app: ValmeraApplication, server: StubServer, tap: (View) -> Unit = { it.performClick() },
                             discountStep: (CouponCreateDiscountType) -> Unit = {}): CreateCoupon {
            // Sign-in comes first so the deeplinked list opens as a tutor's.
            signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_COUPON_LISTING" })
            val listing = Robolectric.buildActivity(CouponListing::class.java, intent).setup().get()
            // A finger waits for the list's loading dialog to close: until then a tap lands on it.
            await { !listing.isLoading }
            tap(listing.findViewById(R.id.fabIcon))
            // The add button's started intent opens the discount step.
            val discount = Robolectric.buildActivity(CouponCreateDiscountType::class.java, awaitStarted(listing)).setup().get()
            tap(discount.findViewById(R.id.percentageDisc))
            // also(tap) taps the field first and then types into it. With finger, that includes
            // scrolling to the field.
            discount.findViewById<EditText>(R.id.discountAmount).also(tap).setText("25")
            discount.findViewById<EditText>(R.id.maximumDiscountUpto).also(tap).setText("500")
            pick(discount, R.id.ivStartDateTimePicker, 1, tap)
            pick(discount, R.id.ivEndDateTimePicker, 10, tap)
            // The hook runs after the defaults are set, so whatever it changes overrides them.
            discountStep(discount)
            tap(discount.findViewById(R.id.button))
            // The code step is built from the intent that the discount step's button started.
            return Robolectric.buildActivity(CreateCoupon::class.java, awaitStarted(discount)).setup().get()
        }

        /** Picks a day [daysAhead] from today at 10:00 through the screen's date and time dialogs. */
        private fun pick(screen: CouponCreateDiscountType, icon: Int, daysAhead: Int, tap: (View) -> Unit) {
            tap(screen.findViewById(icon))
            // Calendar.add rolls into the next month or year when needed. The 28th of a 30-day
            // month plus 10 gives the 8th of the next month.
            val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, daysAhead) }
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                // Calendar months count from zero, as updateDate expects.
                updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            // Lets queued main-thread work run, so the time dialog opened by the date's confirm is
            // the latest dialog.
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
                // Hours use a 24-hour clock, so this is 10:00 in the morning.
                updateTime(10, 0)
                getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
