/*
 * Follows one course page from a tutor's home tile through loading, layout and three purchase
 * attempts, against a StubServer seeded with the tile and course 12. StoreCourse.tap gives the
 * intent the page is built from. Checks wait for the asynchronous fetch before reading fields. The
 * purchase attempts run in order on the same button and share the server and PaymentGateway.
 * Before each attempt meant to pay, a checkout answer is queued on PaymentGateway.
 */
package co.valmera.app.ui.common.videostore.coursedetail

import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.stubs.gateway.PaymentGateway
import co.valmera.app.testing.await
import co.valmera.app.testing.labelOf
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.place
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.videostore.batchdetail.StoreCourse
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A course's detail page: a tutor's feed tile with the link SCREEN_COURSE_PAGE opens it, and it
 * shows the course the server holds for the link's id. Buy pays through the gateway stand-in:
 * unpaid is shown and records nothing; paid is recorded (a refused record shows the server's
 * message).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CourseDetailActivityTest {

    /**
     * 360 by 640 dp at xxhdpi is a 1080 by 1920 px phone, the size the layout checks below run on.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun showsTheCourseAndBuysIt() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(StoreCourse.tileSeed("HOME", "Physics page", "SCREEN_COURSE_PAGE", 12),
            """{"/v2/course/12": {"course": {"id": 12, "name": "Physics Crash Course", "price": 500, "discount": 100,
              "totalPayableAmount": 400, "courseDescription": "Mechanics and waves", "subject": "Physics", "className": "Class 11",
              "timings": "Mon-Fri 6 pm", "batches": [{"id": 3, "name": "Evening batch"}]}}, "/v2/course/cart/subscribe": {}}""").use { server ->
            val intent = StoreCourse.tap(app, server, "Physics page", AppConstants.UserType2.TUTOR.value)
            val screen = Robolectric.buildActivity(CourseDetailActivity::class.java, intent).setup().get()
            val name = screen.findViewById<TextView>(R.id.tv_course_name)
            // The course arrives asynchronously, so the name is awaited before any field is read.
            await { name.text.isNotEmpty() }
            assertEquals("Physics Crash Course", name.text.toString())
            val shown = listOf(R.id.tv_price, R.id.tv_discount, R.id.tv_final_price, R.id.tv_course_desc, R.id.tv_subject, R.id.tv_class, R.id.tv_timings)
                .map { screen.findViewById<TextView>(it).text.toString() }
            // Money fields are shown with a ₹ prefix; the payable 400 is the price 500 less the
            // discount 100.
            assertEquals(listOf("₹500", "₹100", "₹400", "Mechanics and waves", "Physics", "Class 11", "Mon-Fri 6 pm"), shown)
            assertEquals(listOf("Evening batch"), texts(laidOut(screen.findViewById<RecyclerView>(R.id.rv_batches))))
            // On a phone each price and value stands on screen just after its label, on its line.
            val root = laidOut(screen.window.decorView)
            val values = listOf(R.id.tv_price, R.id.tv_discount, R.id.tv_final_price, R.id.tv_subject, R.id.tv_class, R.id.tv_timings).map { screen.findViewById<TextView>(it) }
            assertEquals(listOf("Price", "Discount", "Final price", "Subject", "Class", "Timings"), values.map { labelOf(it) })
            for (value in values) {
                // Each value's label is the first child of the value's parent. The label must end
                // at or before the value's left edge and share its top.
                val label = place(root, (value.parent as ViewGroup).getChildAt(0))
                assertTrue("$label ${place(root, value)}", onScreen(root, value) && label.right <= place(root, value).left && label.top == place(root, value).top)
            }
            // The course has been fetched only once so far; a second fetch comes after a paid
            // purchase.
            assertEquals(1, server.requestsTo("/v2/course/12").size)

            val buy = screen.findViewById<Button>(R.id.btn_purchase)
            assertEquals("Buy", buy.text.toString())
            assertTrue(onScreen(laidOut(screen.window.decorView), buy))
            buy.performClick()
            // No checkout answer is queued for this first click. The page shows
            // payment_not_completed and sends no subscribe request.
            await { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.payment_not_completed) }
            assertTrue(server.requestsTo("/v2/course/cart/subscribe").isEmpty())

            server.failPath("/v2/course/cart/subscribe", 406, "Sales are closed")
            PaymentGateway.answerNextCheckout(true)
            buy.performClick()
            // The checkout succeeds, but the record is refused with 406, so the toast shows the
            // server's text.
            await { ShadowToast.getTextOfLatestToast() == "Sales are closed" }
            server.clearFailure("/v2/course/cart/subscribe")
            PaymentGateway.answerNextCheckout(true)
            buy.performClick()
            await { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.courses_purchased) }
            val paid = server.requestsTo("/v2/course/cart/subscribe").last().json.asJsonObject
            assertEquals(12, paid["courseId"].asInt)
            // totalAmount is the payable 400 times 100, so 40000.
            assertEquals(40000L, paid["totalAmount"].asLong)
            assertTrue(paid["paymentTransactionId"].asString.isNotEmpty())
            // After a recorded purchase the page fetches course 12 again, bringing its fetch count
            // to 2.
            await { server.requestsTo("/v2/course/12").size == 2 }
        }
    }
}
