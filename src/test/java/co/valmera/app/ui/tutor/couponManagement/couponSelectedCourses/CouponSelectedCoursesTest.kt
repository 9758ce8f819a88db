/*
 * Opens a coupon's details through openDetails, taps the assigned-courses row with fingerTap and
 * builds CouponSelectedCourses from the intent that was started. It then checks the course row and
 * the query that was sent. SEED gains a courses(limit entry at the front of its GraphQL list,
 * holding one course.
 */
package co.valmera.app.ui.tutor.couponManagement.couponSelectedCourses

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.fingerTap
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.SEED
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.graph
import co.valmera.app.ui.tutor.couponManagement.coupondetails.CouponDetailsTest.Companion.openDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The courses of a coupon: the assigned courses on its details open the courses the coupon
 * covers, each with its discounted price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CouponSelectedCoursesTest {

    /**
     * Runs on a fixed 360 by 640 dp screen at xxhdpi density.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun listsTheCoursesTheCouponCovers() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The course costs 1000 with a discount of 250, so the row should read 25.0 percent off,
        // since 250 / 1000 × 100 = 25.
        StubServer.startWith(SEED.replaceFirst("[", """[{"match": "courses(limit", "data": {"coupon": {"name": "Diwali", "courses": [
            {"id": "k1", "name": "Physics Crash Course", "price": 1000, "discount": 250, "createdBy": {"name": "Asha"}}]}}},""")).use { server ->
            val details = openDetails(app, server)
            fingerTap(details.findViewById(R.id.ll_assignedcourses))
            val screen = Robolectric.buildActivity(CouponSelectedCourses::class.java, awaitStarted(details)).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.rvCourses)
            // The test waits for the single course before laying out the list.
            await { (list.adapter?.itemCount ?: 0) == 1 }
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("Physics Crash Course", row.findViewById<TextView>(R.id.heading).text.toString())
            // The percentage is shown as a decimal value, 25.0, followed by the percent_off
            // string.
            assertEquals("25.0" + screen.getString(R.string.percent_off), row.findViewById<TextView>(R.id.tv_off_percent_text).text.toString())
            // The courses query carries the code of the details screen's coupon, DIWALI20.
            assertEquals("DIWALI20", graph(server, "courses(limit").single()["variables"].asJsonObject["code"].asString)
        }
    }
}
