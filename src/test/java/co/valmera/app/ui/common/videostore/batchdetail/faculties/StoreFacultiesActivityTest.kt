package co.valmera.app.ui.common.videostore.batchdetail.faculties

import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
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
 * A course's faculties (C9), opened with the intent the course overview's faculties link builds:
 * the org's faculties with their state in the course; switching one off reaches the server, a
 * refused switch shows the server's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class StoreFacultiesActivityTest {

    @Test
    fun listsTheFacultiesAndTurnsOneOff() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/v2/course/coowner/5": {"faculties": {"facultiesInfo": [
            {"id": 31, "name": "Asha Verma", "active": 1},
            {"id": 32, "name": "Karan Shah", "active": 0}]}}}""").use { server ->
            signInAsTutor(app, server)
            // CourseOverviewFragment.onFacultiesClick's intent (that screen is not built yet).
            val intent = Intent(app, StoreFacultiesActivity::class.java).putExtra("param_course_id", 5)
            val screen = Robolectric.buildActivity(StoreFacultiesActivity::class.java, intent).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.rv_store_faculties)
            await { (list.adapter?.itemCount ?: 0) == 2 }
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            val first = list.findViewHolderForAdapterPosition(0)!!.itemView as SwitchCompat
            assertEquals("Asha Verma", first.text.toString())
            assertTrue(first.isChecked)

            first.performClick()
            await { server.requestsTo("/v2/course/coowner/5").any { it.method == "PUT" } }
            val body = server.requestsTo("/v2/course/coowner/5").single { it.method == "PUT" }.json.asJsonObject
            assertEquals(31, body["userIds"].asJsonArray[0].asJsonObject["id"].asInt)
            assertEquals(0, body["userIds"].asJsonArray[0].asJsonObject["active"].asInt)

            server.failPath("/v2/course/coowner/5", 403, "Only the course's owner can change its faculties")
            (list.findViewHolderForAdapterPosition(1)!!.itemView as SwitchCompat).performClick()
            await { ShadowToast.getTextOfLatestToast() == "Only the course's owner can change its faculties" }
        }
    }
}
