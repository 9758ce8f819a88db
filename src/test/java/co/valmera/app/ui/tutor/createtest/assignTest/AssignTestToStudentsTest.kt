package co.valmera.app.ui.tutor.createtest.assignTest

import android.app.Activity
import android.content.Intent
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.TestBaseModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest.Companion.signInAsTutor
import co.valmera.app.utils.AppConstants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * T9: a tutor assigns an offline test to some of the batch's students: the batch's students are
 * listed, two are picked, and the test reaches the server for those two; the screen hands it back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class AssignTestToStudentsTest {

    @Test
    fun assignsTheTestToThePickedStudents() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("""{"/wl/v1/B5/batchTest/students": {"studentsCount": 3, "students": [
            {"studentId": 11, "name": "Asha"}, {"studentId": 12, "name": "Ravi"}, {"studentId": 13, "name": "Meena"}]},
            "/v2/batches/tests": []}""").use { server ->
            signInAsTutor(app, server)
            app.dataManager.setCurrentUserName("Asha")
            val test = TestBaseModel().apply {
                batchCode = "B5"
                testName = "Unit test 1"
                testType = AppConstants.TestType.Offline.value
            }
            // ActivityInjector names the screen; nothing built opens it, so it is opened with the
            // test the way CreateTestActivity hands a test on ("param_test").
            val intent = Intent(app, AssignTestToStudentsActivity::class.java).putExtra("param_test", test)
            val screen = Robolectric.buildActivity(AssignTestToStudentsActivity::class.java, intent).setup().get()
            val list = screen.binding.list
            await { (list.adapter?.itemCount ?: 0) == 3 }
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
            screen.binding.doneButton.performClick()
            await { screen.isFinishing }

            val body = server.requestsTo("/v2/batches/tests").single().json.asJsonObject
            assertEquals("Unit test 1", body["testName"].asString)
            assertEquals("B5", body["batchCode"].asString)
            assertEquals(setOf("11", "13"), body["selectedIdArray"].asJsonArray.map { it.asString }.toSet())
            assertEquals(AppConstants.YesNo.NO.value, body["isAllSelected"].asInt)
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        }
    }
}
