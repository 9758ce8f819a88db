/*
 * Exercises the selling and leaderboard parts of the live-class screen for a student joined
 * through LiveRoomTest.join. Course, cart and payment answers are seeded on the StubServer, and
 * poll results are pushed on the SocketStub. The first test goes from the class's buy button
 * through the course details fragment, the buy pop-up, the bundle course activity and its payment
 * sheet, ending at the not-completed toast. Along the way it checks texts and, at a 360 by 640 dp
 * phone size, that key views are on screen. The second test opens the leaderboard panel, emits
 * results for two students and checks their rows.
 */
package co.valmera.app.ui.antmedia.ui.session.activities

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.livechat.LiveChatManager
import app.soldalor.BuyCoursePopupFragment
import app.ui.binding.BuyCourseLiveClassBinding
import app.ui.binding.ItemLeaderboardLiveClassBinding
import app.ui.binding.TrialCourseLiveClassBinding
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.SocketStub
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.ui.common.recommendcourse.RecommendBundleCourseActivity
import app.sheets.PaymentMethodBottomSheet
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * A student in class 41 opens the course the class sells (its details), buys it from the
 * buy pop-up (price, discount, coupon offer) and pays: the gateway stand-in answers unpaid.
 * The poll results' leaderboard shows in the class's leaderboard panel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class LiveCourseTest {

    /**
     * The qualifiers fix a 360 by 640 dp screen at xxhdpi, so the onScreen checks judge views
     * against a phone-sized window.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aStudentBuysTheClassesCourseAndThePaymentIsNotCompleted() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The recommended-courses answer is keyed by courseId=77, the paramOne of the buy deeplink
        // below. The order id "ord-3" and the single UPI method feed the payment steps.
        StubServer.startWith("""{"/v2/course/recommended/courses?courseId=77": {"course": {"id": 77, "name": "Algebra", "finalPrice": 750}},
            "/v2/course/cart/addNew": {"orderId": "ord-3"}, "/v2/course/payment/gateways": [{"methodName": "UPI"}]}""").use { server ->
            SocketStub.start().use { socket ->
                server.put("/v2/course/student/courseDetail/41", JsonParser.parseString("""{"course": {
                    "details": {"name": "Algebra", "description": "Forty classes"}, "priceDetails": {"price": 1000, "discount": 250},
                    "couponText": "FLAT250 saves 250 more", "buyNowDeeplink": {"screen": "SCREEN_BUNDLE_COURSE", "paramOne": "77"}}}"""))
                // tutor = false joins as Meera, user 21, so the class screen runs in its student
                // mode.
                val student = LiveRoomTest.join(app, server, socket, tutor = false)
                // The buy button becomes visible only once the course detail has been handled, so
                // the test waits for it before clicking.
                await { student.get().binding.tvBuyCourse.visibility == View.VISIBLE }
                student.get().binding.tvBuyCourse.performClick()
                val details = TrialCourseLiveClassBinding.bind(fragment(student.get(), HMSLiveClassActivity.COURSE_TAG))
                assertEquals("Algebra", details.tvCourseTitle.text.toString())
                // On a phone (360x640dp) the details' description and "Buy course" are on screen.
                val root = laidOut(student.get().window.decorView)
                assertTrue(onScreen(root, details.tvCourseDesc) && onScreen(root, details.tvBuyCourse))
                // No coupon emblem: the offer line is hidden.
                assertEquals(View.GONE, details.offerGroup.visibility)

                details.tvBuyCourse.performClick()
                // The discounted price fills in asynchronously, so each turn rebinds the pop-up's
                // current view and checks for 750. A missing fragment or view yields null, which
                // compares unequal to true and keeps the wait going.
                await { student.get().supportFragmentManager.findFragmentByTag(BuyCoursePopupFragment.TAG)?.view?.let {
                    BuyCourseLiveClassBinding.bind(it).tvDiscPrice.text.contains("750") } == true }
                val popup = BuyCourseLiveClassBinding.bind(fragment(student.get(), BuyCoursePopupFragment.TAG))
                assertEquals("25" + app.getString(R.string.percent_off), popup.tvDiscount.text.toString())
                assertEquals("FLAT250 saves 250 more", popup.tvExcitingOffers.text.toString())
                // Buy now follows buyNowDeeplink, SCREEN_BUNDLE_COURSE for course 77, and the test
                // expects the class screen to start another activity.
                popup.btnBuyNow.performClick()

                // The started intent is only recorded on the class activity's shadow, so the
                // bundle course screen is built from it by hand.
                val bundle = Robolectric.buildActivity(RecommendBundleCourseActivity::class.java, awaitStarted(student.get())).setup().get()
                await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.no_recommended_courses) }
                bundle.binding.btnBottom.performClick()
                // sheet is assigned inside the wait so the found instance is kept once it is
                // resumed. A lookup that is not yet a PaymentMethodBottomSheet gives null and the
                // wait goes on.
                var sheet: PaymentMethodBottomSheet? = null
                await { sheet = bundle.supportFragmentManager.findFragmentByTag("PaymentMethodBottomSheet") as? PaymentMethodBottomSheet; sheet?.isResumed == true }
                val methods = sheet!!.requireView().findViewById<RecyclerView>(R.id.rv_payment_method)
                // laidOut gives the list bounds, so its first row, the only seeded method (UPI),
                // is attached and can be clicked.
                laidOut(methods).getChildAt(0).performClick()
                await { ShadowToast.getTextOfLatestToast() == app.getString(R.string.payment_not_completed) }
                // Only the class controller is destroyed; the bundle activity is left as it was
                // built.
                student.destroy()
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun thePollResultsLeaderboardShows() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith("{}").use { server ->
            SocketStub.start().use { socket ->
                val student = LiveRoomTest.join(app, server, socket, tutor = false)
                // The polls button opens the leaderboard fragment, which is looked up by its tag
                // right after the click, so it must already be attached by then.
                student.get().findViewById<View>(R.id.tvPolls).performClick()
                val list = fragment(student.get(), HMSLiveClassActivity.LEADERBOARD_TAG).findViewById<RecyclerView>(R.id.rv_leaderboard_live)
                // Results are emitted only after the socket has one client and the chat manager's
                // handler is set, the same readiness joinAsStudent waits on.
                await { socket.clientCount == 1 && LiveChatManager.getInstance().getHandler() != null }
                // Meera is user 21, the signed-in student. She ranks 4 but is expected as the
                // second row, after Anu, following the order of the leaderboard array.
                socket.emit("41", "poll_results", """{"poll": {"pollId": "p-5", "question": "Which is a prime?", "kind": "POLL", "options": []},
                    "leaderboard": [{"userId": "9", "name": "Anu", "rank": 1, "correctAnswers": 3, "wrongAnswers": 0},
                    {"userId": "21", "name": "Meera", "rank": 4, "correctAnswers": 2, "wrongAnswers": 1}]}""")
                await { laidOut(list).childCount == 2 }
                val meera = ItemLeaderboardLiveClassBinding.bind(list.getChildAt(1))
                assertEquals("Meera", meera.nameText.text.toString())
                // The correctAnswers value of 2 is expected as plain text in her row.
                assertEquals("2", meera.correctAnswersText.text.toString())
                // Only the top three get an icon; the student's own row is marked.
                assertEquals(View.VISIBLE, meera.rankText.visibility)
                assertEquals(View.VISIBLE, ItemLeaderboardLiveClassBinding.bind(list.getChildAt(0)).rankIcon.visibility)
                // A non-null background on the container marks the student's own row; 21 is the
                // currentUserId that join sets for a student.
                assertNotNull(meera.container.background)
                // On a phone (360x640dp) both rows are on screen.
                val root = laidOut(student.get().window.decorView)
                assertTrue(onScreen(root, list.getChildAt(0)) && onScreen(root, list.getChildAt(1)))
                student.destroy()
            }
        }
    }

    /**
     * The !! fails at once when no fragment holds the tag, and requireView throws when the
     * fragment has no view yet.
     */
    private fun fragment(activity: androidx.fragment.app.FragmentActivity, tag: String): View =
        activity.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
}
