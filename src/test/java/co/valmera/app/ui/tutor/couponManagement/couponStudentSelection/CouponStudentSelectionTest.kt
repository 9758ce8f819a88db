/*
 * Builds a private coupon end to end. The create-coupon screen from CreateCouponTest's
 * openCreateCoupon takes a name and code, is marked private and moves on to
 * CouponStudentSelection, which lists the seeded students. The test opens the filter sheet, moves
 * the Fee range, applies it and waits for the students to be fetched again. It then presses the
 * button and reads the requests that were sent. The stub gets two seeds: SEED with five entries
 * prepended, and a course filters endpoint offering one range filter.
 */
package co.valmera.app.ui.tutor.couponManagement.couponStudentSelection

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filters.FilterBottomSheet
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.fingerTap
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.SEED
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.graph
import co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCouponTest.Companion.openCreateCoupon
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The students of a private coupon: a new coupon made private goes from its code step to
 * the org's students; the button creates the coupon, applies it to the students by the filter
 * sheet's picks (a moved range's min and max among them) and the coupon list shows again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CouponStudentSelectionTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun createsAPrivateCouponForTheStudents() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Entries are keyed by query substrings. The couponAmount entry reports the limit as not
        // reached, and the fabricate { and update(appliedFiltersUsers entries both return coupon
        // c9 with code STAFF50.
        StubServer.startWith(SEED.replaceFirst("[", """[{"match": "couponAmount(amount", "data": {"limit": {"isReached": false}}},
            {"match": "update(appliedFiltersUsers", "data": {"coupon": {"id": "c9", "code": "STAFF50"}}},
            {"match": "fabricate {", "data": {"coupon": {"id": "c9", "code": "STAFF50"}}},
            {"match": "${'$'}token : String! ,", "data": {"coupon": []}},
            {"match": "students(limit", "data": {"list": [
                {"id": "u1", "name": "Ravi Kumar", "mobile": "9800000001"},
                {"id": "u2", "name": "Meena Rao", "mobile": "9800000002"}]}},"""),
            """{"/v2/course/filters": {"list": [{"name": "Fee", "type": "range", "typeId": 6, "returnKey": "fee", "list": [{"id": 0, "name": "0,500"}]}]}}""").use { server ->
            val create = openCreateCoupon(app, server)
            create.findViewById<EditText>(R.id.couponName).setText("Staff")
            create.findViewById<EditText>(R.id.couponCode).setText("STAFF50")
            create.findViewById<View>(R.id.privateCoupon).performClick()
            create.findViewById<View>(R.id.button).performClick()
            val screen = Robolectric.buildActivity(CouponStudentSelection::class.java, awaitStarted(create)).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
            // The student list comes from the students(limit entry, which holds two students.
            await { (list.adapter?.itemCount ?: 0) == 2 }
            // A moved range goes with the filters the coupon is applied by (its min and max).
            fingerTap(screen.findViewById(R.id.tvFilter))
            var sheet: FilterBottomSheet? = null
            // The sheet is found by its tag filters; its view and rangeSlider exist only after the
            // sheet is shown, so the test polls for both.
            await { sheet = screen.supportFragmentManager.findFragmentByTag("filters") as FilterBottomSheet?; sheet?.view?.findViewById<View>(R.id.rangeSlider) != null }
            // Selects 100 to 400 inside the 0 to 500 range; these become the min and max sent
            // later.
            sheet!!.requireView().findViewById<CrystalRangeSeekbar>(R.id.rangeSlider).setSelectedValues(100f, 400f)
            fingerTap(sheet!!.requireView().findViewById(R.id.btn_apply_filter))
            // Two student queries are expected, the first load and the refetch after applying; the
            // sheet must also be gone and loading finished before the list is read.
            await { graph(server, "students(limit").size == 2 && !sheet!!.isAdded && !screen.isLoading }
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            assertEquals("Ravi Kumar", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.name).text.toString())
            assertEquals("2", screen.findViewById<TextView>(R.id.selectedStudents).text.toString())
            // No fabricate { request has gone out yet: it is sent only when the button is pressed.
            assertEquals(0, graph(server, "fabricate {").size)

            screen.findViewById<View>(R.id.button).performClick()
            // Waiting for the apply request; the fabricate { request is then read with single().
            await { graph(server, "update(appliedFiltersUsers").isNotEmpty() }
            val sent = graph(server, "fabricate {").single()["variables"].asJsonObject
            assertEquals("PRIVATE", sent["couponType"].asString)
            assertFalse(sent["isApplicableToAllStudents"].asBoolean)
            val applied = graph(server, "update(appliedFiltersUsers").single()["variables"].asJsonObject
            assertEquals("STAFF50", applied["code"].asString)
            // The applied filter sends returnKey, min and max as strings: fee, 100 and 400.
            assertEquals(listOf("fee", "100", "400"), listOf("returnKey", "min", "max").map { applied["appliedFiltersUsers"].asJsonArray.single().asJsonObject[it].asString })
            // After applying, the screen starts the coupon list.
            assertEquals(CouponListing::class.java.name, awaitStarted(screen).component!!.className)
        }
    }
}
