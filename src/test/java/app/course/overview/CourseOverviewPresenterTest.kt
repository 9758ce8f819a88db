/*
 * Drives CourseOverviewPresenter against FakeDataLayer, which answers each data manager method, by
 * name, with canned JSON, an error or a function, and records every call's arguments. The
 * presenter is attached to a view whose relevant callbacks append short tags to events. Tests
 * therefore assert both the order of callbacks and the request variables sent. Each assertion
 * follows its call directly, so results are expected to arrive before the presenter call returns.
 * The tests cover free and paid coupon paging, coupon errors, redeem variables, retry after a
 * token refresh, and the loading flag after failed pages.
 */
package app.course.overview

import co.valmera.app.data.model.videostore.course.CourseListModel
import co.valmera.app.data.model.videostore.overview.CourseCouponsModel
import co.valmera.app.data.model.videostore.overview.CourseMaxDiscountCouponModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.model.videostore.overview.MMCourseOverviewResponseModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.testing.FakeDataLayer
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

/**
 * Viewing a course overview and its coupons through the overview presenter.
 */
@RunWith(RobolectricTestRunner::class)
class CourseOverviewPresenterTest {

    // a student: the student coupon query is sent
    private val data = FakeDataLayer().apply { pref("getCurrentUserType", 2); pref("getDefaultState", null) }
    /**
     * Only callbacks that a test checks add a tag; the rest are no-ops.
     */
    private val events = mutableListOf<String>()
    private val presenter = CourseOverviewPresenter(data.dataManager, data.schedulers, CompositeDisposable()).apply {
        onAttach(object : CourseOverviewView {
            override fun onCouponApplied(code: String?, redeemId: String?) { events += "redeemed:$code:$redeemId" }
            override fun showCouponDetails(couponEnabled: Boolean, couponsModel: CourseCouponsModel?, couponApplied: Boolean) {
                events += "coupons:${couponsModel?.data?.couponsList?.size}"
            }
            override fun showCoupon(couponsModel: CourseCouponsModel?) {}
            override fun showCoupons(couponEnabled: Boolean, couponsModel: CourseCouponsModel?, position: Int) {}
            override fun showMaxDiscountCoupon(maxDiscountCouponModel: CourseMaxDiscountCouponModel?) {}
            override fun showCourseError(msg: String?) { events += "error:$msg" }
            override fun onCouponRemoved(code: String?, redemptionId: String?) {}
            override fun showCourseOverview(data: MMCourseOverviewResponseModel.MMCourseOverviewModel?) {}
            override fun showOverview(overview: GetOverviewModel.OverViewModel?, states: GetOverviewModel.States?) { events += "overview" }
            override fun hideProgress() {}
            override fun showProgress() {}
            override fun hideLoader() {}
            override fun showLoader() {}
            override fun showMessage(message: String?) { events += "message:$message" }
            override fun showErrorMessage(message: String?) { events += "failed:$message" }
            override fun showUpcomingLiveClasses(clear: Boolean, upcomingLiveClasses: ArrayList<co.valmera.app.data.model.videostore.overview.live.UpcomingLiveModel>?) {}
            override fun showLikeStatus(isLiked: Int) {}
            override fun showCourseItem(position: Int, courseList: CourseListModel.CourseList?) {}
        })
    }

    /**
     * coupons(n) builds n coupon objects with codes C1 to Cn, so a reply page of a chosen size can
     * be made.
     */
    private fun coupons(count: Int) = (1..count).joinToString(",") { "{\"coupon\":{\"code\":\"C$it\"}}" }

    @Test
    fun freeCourseLoadsNoCouponsAndPaidCoursePagesThem() {
        // isFreeCourse 1: the overview is shown and loadCourseCoupons makes no courseCoupons call
        // at all.
        data.reply("getOnlineBatchOverview", """{"data":{"course":{"metadata":{"isFreeCourse":1}}}}""")
        presenter.getOnlineBatchOverview2(7, true)
        presenter.loadCourseCoupons(true, 7, false, -1, null)
        assertEquals(listOf("overview"), events)
        assertTrue(data.argsOf("courseCoupons").isEmpty())

        data.reply("getOnlineBatchOverview", """{"data":{"course":{"metadata":{"isFreeCourse":0}}}}""")
        presenter.getOnlineBatchOverview2(7, true)
        data.reply("courseCoupons", """{"data":{"coupons":[${coupons(20)}]}}""")
        // A full page of 20 leaves hasMore true. The page of 3 that follows is shorter, so hasMore
        // turns false.
        presenter.loadCourseCoupons(true, 7, false, -1, null)
        assertTrue(presenter.hasMore())
        data.reply("courseCoupons", """{"data":{"coupons":[${coupons(3)}]}}""")
        presenter.loadCourseCoupons(false, 7, false, -1, null)
        assertFalse(presenter.hasMore())
        // drop(2) skips the two "overview" tags from the two overview loads.
        assertEquals(listOf("coupons:20", "coupons:3"), events.drop(2))
        // the second page asks from offset 20; -1 leaves the ocvm out and a null bundling id is sent as null
        val variables = (data.argsOf("courseCoupons")[1][0] as JsonObject).getAsJsonObject("variables")
        assertEquals(20, variables["offset"].asInt)
        assertFalse(variables.has("ocvmId"))
        assertTrue(variables["bundlingId"].isJsonNull)
    }

    @Test
    fun couponErrorsAreShownAndRedeemIdOnlySentWhenGiven() {
        // An errors array is reported through showMessage, tagged "message", not through
        // showCourseError.
        data.reply("courseCoupons", """{"errors":[{"message":"Coupon expired"}]}""")
        presenter.loadCourseCoupons(true, 7, false, -1, null)
        data.reply("courseCoupons", """{"errors":[{}]}""")
        presenter.loadCourseCoupons(true, 7, false, -1, null)
        // a missing message is not shown
        assertEquals(listOf("message:Coupon expired"), events)

        data.reply("applyCoupon", """{"data":{"id":"r-9"}}""")
        // The blank redeem id "  " is left out of the variables, and the course id is sent as the
        // string "7". The reply's id r-9 reaches onCouponApplied as the redeem id.
        presenter.applyCoupon("SAVE10", 7, "  ")
        assertEquals("redeemed:SAVE10:r-9", events.last())
        val variables = (data.argsOf("applyCoupon")[0][0] as JsonObject).getAsJsonObject("variables")
        assertEquals("7", variables["courseId"].asString)
        assertFalse(variables.has("redeemId"))
    }

    @Test
    fun overviewsFailedOnAnExpiredTokenAreAskedAgainAsBeforeAfterTheRefresh() {
        // The refresh call exchanges refresh-1 for token-2.
        data.pref("getRefreshToken", "refresh-1")
        data.reply("doRefreshTokenApiCall", """{"authToken":{"token":"token-2","tokenExpiryTime":"99"}}""")
        val expired = RetrofitException.httpError("http://localhost/", Response.error<Any>(401, "{}".toResponseBody("application/json".toMediaType())), null)
        // Only a call carrying token-1 fails, with a 401. The repeat with token-2 completes empty,
        // so the retry cannot loop.
        val onceExpired: (Array<out Any?>) -> Any? = { args -> if (args[0] == "token-1") Observable.error<Any>(expired) else Observable.empty<Any>() }
        data.answer("getMMCourseOverview", onceExpired)
        // Expected trace: a call with token-1 returns 401, the token is refreshed, and the same
        // call is made with token-2.
        presenter.loadMmCourseOverview(7)
        assertEquals(listOf("token-1", "token-2"), data.argsOf("getMMCourseOverview").map { it[0] })

        // The access token is set back to token-1 so the batch overview call also starts out
        // expired.
        data.pref("getAccessToken", "token-1")
        data.answer("getOnlineBatchOverview", onceExpired)
        presenter.getOnlineBatchOverview2(7, true, 1)
        // The retried call keeps its other arguments (7, true, 1) and swaps only the token.
        assertEquals(listOf("token-2", 7, true, 1), data.argsOf("getOnlineBatchOverview").getOrNull(1))
    }

    @Test
    fun aFailedCouponPageLetsTheNextOneLoad() {
        data.reply("courseCoupons", """{"errors":[{"message":"Coupon expired"}]}""")
        presenter.loadCourseCoupons(true, 7, false, -1, null)
        // After a server error the loading flag is cleared, so the next page request is not
        // blocked.
        assertFalse(presenter.isLoading())
        // A transport failure must clear the flag as well.
        data.reply("courseCoupons", error = java.io.IOException("offline"))
        presenter.loadCourseCoupons(false, 7, false, -1, null)
        assertFalse(presenter.isLoading())
    }
}
