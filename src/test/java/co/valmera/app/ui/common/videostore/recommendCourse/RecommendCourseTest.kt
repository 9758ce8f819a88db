/*
 * Drives the whole recommend flow in one Robolectric test against a stub server seeded inline with
 * JSON routes, where the narrowed users route is keyed by its exact query so only a pick of batch
 * 6 returns a single user. The recommend screen is built from its makeInstance intent and the
 * picker from the intent the add-recipient tap started. The picker's result is handed back through
 * receiveResult after the picker is torn down. The filters route is switched to a refusal and back
 * with failPath and clearFailure, and every check on traffic reads the server's recorded requests
 * by path.
 */
package co.valmera.app.ui.common.videostore.recommendCourse

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import app.filters.FilterBottomSheet
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.fingerTap
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.scrollTo
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.videostore.recommendCourse.selectReceipt.RecommendReceiptActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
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
import org.robolectric.shadows.ShadowToast

/**
 * Recommending a course: the screen the course overview opens shows the course's
 * recommendation text; its add-recipient icon opens the user picker, whose ticked user comes
 * back, narrowed by the server's filters picked in the filter sheet, and is listed by name; Done
 * sends the edited title and message (with the SMS choice) to the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class RecommendCourseTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aTutorSendsTheEditedRecommendation() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The Level options are generated: Beginner, then Stage 3 through Stage 12 (ten entries),
        // then Advanced, so Advanced sits at index 11, past the first screenful. The Fee range's
        // one option carries its bounds as the name "0,500".
        StubServer.startWith("""{"/v2/course/recommend/notify": {},
                "/v2/course/recommend/users": {"list": [{"id": 31, "name": "Asha"}, {"id": 32, "name": "Ravi"}]},
                "/v2/course/recommend/users?batchIds=[6]": {"list": [{"id": 32, "name": "Ravi"}]},
                "/v2/course/filters": {"list": [{"name": "Batch", "type": "check", "typeId": 4, "returnKey": "batchIds",
                    "list": [{"id": 5, "name": "Morning"}, {"id": 6, "name": "Evening"}]},
                    {"name": "Level", "type": "radio", "typeId": 5, "returnKey": "levelIds", "list": [{"id": 1, "name": "Beginner"}, ${(3..12).joinToString("") { """{"id": $it, "name": "Stage $it"}, """ }}{"id": 2, "name": "Advanced"}]},
                    {"name": "Fee", "type": "range", "typeId": 6, "returnKey": "fee", "list": [{"id": 0, "name": "0,500"}]}]}}""").use { server ->
            CouponListingTest.signInAsTutor(application, server)
            // Course id 12 reappears later as recommendCourseId on the users request and as
            // courseId in the notify body; the title and message seed the editable fields.
            val intent = RecommendCourseActivity.makeInstance(application, 12, "Algebra", "Try Algebra", "A course for you")
            val screen = Robolectric.buildActivity(RecommendCourseActivity::class.java, intent).setup().get()
            val title = screen.findViewById<EditText>(R.id.et_recommend_title)
            assertEquals("Try Algebra", title.text.toString())
            // Nothing uploads, so no progress shows.
            assertFalse(screen.findViewById<View>(R.id.donut_progress).isShown)

            // The title is edited and SMS ticked before going to the picker, so the final notify
            // body shows these edits are kept across the picker round trip.
            title.setText("Algebra starts Monday")
            screen.findViewById<CheckBox>(R.id.cb_send_sms).isChecked = true
            fingerTap(screen.findViewById(R.id.iv_add_recipient))
            // The started intent is both the picker's launch intent and the request passed back
            // with the picker's result.
            val pick = awaitStarted(screen)
            val pickerScreen = Robolectric.buildActivity(RecommendReceiptActivity::class.java, pick).setup()
            val picker = pickerScreen.get()
            val users = picker.findViewById<RecyclerView>(R.id.rv_data)
            // The unfiltered route lists two users, Asha and Ravi, so both rows must load before
            // the layout check.
            await { users.adapter!!.itemCount == 2 }
            assertEquals("12", server.requestsTo("/v2/course/recommend/users").single().query["recommendCourseId"])
            val root = laidOut(picker.window.decorView)
            // Every user row and the Done button must fall inside the laid-out window on the
            // 360x640dp phone.
            assertTrue((0 until users.childCount).map { users.getChildAt(it) }.plus(picker.findViewById<View>(R.id.btn_done)).all { onScreen(root, it) })

            // The Filter shows a refusal's message, then the server's filters; a picked batch narrows the users.
            server.failPath("/v2/course/filters", 406, "No filters yet")
            // This first tap meets the 406 refusal, and only its message should show; the second
            // tap, after clearing, opens the sheet.
            fingerTap(picker.findViewById(R.id.tvFilter))
            await { ShadowToast.getTextOfLatestToast() == "No filters yet" }
            server.clearFailure("/v2/course/filters")
            fingerTap(picker.findViewById(R.id.tvFilter))
            var sheet: FilterBottomSheet? = null
            // Waiting for the first filter list to hold two rows, Morning and Evening, ensures the
            // server's filters are bound, not just that the fragment is attached.
            await { sheet = picker.supportFragmentManager.findFragmentByTag("filters") as FilterBottomSheet?; sheet?.view?.findViewById<RecyclerView>(R.id.rv_filters)?.childCount == 2 }
            // last() is the successful request; the refused one came first.
            assertEquals("recommend", server.requestsTo("/v2/course/filters").last().query["screenName"])
            // findViewById returns the first rv_filters in the sheet, which is the Batch filter's
            // option list.
            val batches = sheet!!.requireView().findViewById<RecyclerView>(R.id.rv_filters)
            assertEquals(listOf("Morning", "Evening"), (0..1).map { batches.getChildAt(it).findViewById<TextView>(R.id.tvItemName).text.toString() })
            // A row's name ticks it (no stray radio) or picks a radio filter's option; Apply shows under both filters.
            val options = { filter: Int -> (sheet!!.requireView().findViewById<RecyclerView>(R.id.rvGenericFilters).getChildAt(filter)).findViewById<RecyclerView>(R.id.rv_filters) }
            assertFalse(texts(sheet!!.requireView()).contains("Select"))
            // The option's name is tapped, not its checkbox, and must still tick it; Evening's id
            // 6 is the one the narrowed users route expects.
            fingerTap(batches.getChildAt(1).findViewById(R.id.tvItemName))
            await { options(0).getChildAt(1).findViewById<CheckBox>(R.id.cbItem).isChecked }
            // Advanced is at index 11, so it is scrolled into view before being tapped.
            scrollTo(options(1).getChildAt(11))
            fingerTap(options(1).getChildAt(11).findViewById(R.id.tv_option_select))
            await { options(1).getChildAt(11).findViewById<RadioButton>(R.id.rb_option_select).isChecked }
            // A moved range goes with the picks, as "[min,max]" under its returnKey.
            options(2).getChildAt(0).findViewById<CrystalRangeSeekbar>(R.id.rangeSlider).setSelectedValues(100f, 400f)
            val apply = sheet!!.requireView().findViewById<View>(R.id.btn_apply_filter)
            // A height of zero would mean Apply has no room below the filter lists.
            assertTrue(apply.height > 0)
            fingerTap(apply)
            // Both the adapter count and the bound children must drop to one, so the list has
            // actually redrawn with Ravi alone.
            await { users.adapter!!.itemCount == 1 && users.childCount == 1 }
            // Picks go as bracketed id lists: batch 6 here, level 2 (Advanced) next, and the moved
            // range as its chosen minimum and maximum, 100 and 400.
            assertEquals("[6]", server.requestsTo("/v2/course/recommend/users").last().query["batchIds"])
            assertEquals("[2]", server.requestsTo("/v2/course/recommend/users").last().query["levelIds"])
            assertEquals("[100,400]", server.requestsTo("/v2/course/recommend/users").last().query["fee"])
            // Tapping Ravi's row ticks him before Done returns the pick.
            fingerTap(users.getChildAt(0))
            fingerTap(picker.findViewById(R.id.btn_done))
            assertTrue(picker.isFinishing)
            // The picker is destroyed before its result is delivered, so the recipient reaches the
            // recommend screen only through the result intent.
            pickerScreen.pause().stop().destroy()
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).resultIntent)

            // The picked recipient shows by name.
            val recipients = screen.findViewById<RecyclerView>(R.id.rv_recipients)
            await { recipients.childCount == 1 }
            val name = recipients.getChildAt(0).findViewById<TextView>(R.id.tv_name)
            assertEquals("Ravi", name.text.toString())
            assertTrue(onScreen(laidOut(screen.window.decorView), name))
            // Done sends the recommendation; the toast confirms the notify route answered.
            fingerTap(screen.findViewById(R.id.b_done))
            await { ShadowToast.getTextOfLatestToast() == "Success" }
            // The body carries the edited title, the message from the launch intent, sendSMS as 1
            // for the ticked box, and only Ravi's id 32.
            val body = server.requestsTo("/v2/course/recommend/notify").single().json.asJsonObject
            assertEquals(12, body["courseId"].asInt)
            assertEquals("Algebra starts Monday", body["title"].asString)
            assertEquals("A course for you", body["message"].asString)
            assertEquals(1, body["sendSMS"].asInt)
            assertEquals(32, body["studentIds"].asJsonArray.single().asInt)
        }
    }
}
