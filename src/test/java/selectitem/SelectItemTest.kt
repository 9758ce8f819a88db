/*
 * Drives the select-item screen end to end against a stub server. A signed-in tutor reaches it
 * through a deeplink, types a name and taps the add button. The test then waits for the new row,
 * checks the body the screen posted and taps the row to read back the activity result.
 */
package selectitem

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.base.NameId
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import co.valmera.app.ui.tutor.createbatch.selectitem.SelectActivity
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A tutor picking a batch's subject (SCREEN_SELECT_ITEM, subjects of the course 3) adds (the button
 * reads "Add") a new subject, which the server makes; it is listed and, tapped, handed back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class SelectItemTest {

    @Test
    fun theTutorAddsAndPicksASubject() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The stub answers the subject path with a one-entry list, and `use` shuts the server down
        // when the block ends, even on a failed assertion.
        StubServer.startWith("""{"/v2/batch/subject": {"list": [{"id": 21, "name": "Physics"}]}}""").use { server ->
            CouponListingTest.signInAsTutor(app, server)
            // paramOne picks the kind of item, and paramTwo ends up as courseId in the posted
            // body, as checked further down.
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_SELECT_ITEM"; paramOne = "subjects"; paramTwo = "3" })
            // `setup()` takes the activity through create, start and resume, so the add button and
            // the list are already inflated.
            val screen = Robolectric.buildActivity(SelectActivity::class.java, intent).setup().get()
            assertEquals("Add", screen.findViewById<TextView>(R.id.btn_add_item).text.toString())
            screen.findViewById<EditText>(R.id.et_new_item).setText("Physics")
            screen.findViewById<View>(R.id.btn_add_item).performClick()
            val items = screen.findViewById<LinearLayout>(R.id.ll_items)
            // The add request is answered asynchronously, so this polls until the list holds one
            // row rather than reading it straight after the click.
            await { items.childCount == 1 }
            // `single()` fails if the path got no request or more than one, so the one click must
            // post exactly once.
            val sent = server.requestsTo("/v2/batch/subject").single().json.asJsonObject
            assertEquals(listOf("Physics", "3"), listOf("name", "courseId").map { sent[it].asString })

            (items.getChildAt(0) as TextView).performClick()
            assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
            // The row's tap hands its NameId back under PARAM_ITEM, and its name matches the one
            // typed in.
            assertEquals("Physics", shadowOf(screen).resultIntent.getParcelableExtra<NameId>(SelectActivity.PARAM_ITEM)!!.name)
        }
    }
}
