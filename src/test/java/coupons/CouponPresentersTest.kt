/*
 * Tests the coupon presenters directly against FakeDataLayer. A test queues the reply for a named
 * call before making it, then reads the arguments the presenter sent through argsOf. Views are
 * anonymous objects that append short event strings to a shared list, so each test asserts the
 * exact order of loading, hiding and result callbacks. Asserts follow each call with no wait, so
 * the fake's schedulers must deliver a result before the call returns.
 */
package coupons

import co.valmera.app.testing.FakeDataLayer
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponEditResponse
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponHistoryBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponListingBaseModel
import co.valmera.app.ui.tutor.couponManagement.couponModels.CouponRedemptionBaseModel
import com.google.gson.JsonObject
import couponhistory.CouponHistoryPresenter
import couponhistory.CouponHistoryView
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

/** The tutor's coupon list, its history and its redemptions. */
@RunWith(RobolectricTestRunner::class)
class CouponPresentersTest {

    /**
     * JUnit makes a new instance per test, so each test gets a fresh fake and an empty event list.
     */
    private val data = FakeDataLayer()
    private val events = mutableListOf<String>()

    private val listingView = object : CouponListingView {
        override fun onCouponSelected(coupon: CouponEditResponse?, selected: Boolean?, included: Boolean) {}
        override fun onCouponUpdated(updated: Boolean, model: CouponListingBaseModel?, couponId: String?) {
            // Records the reset flag and the number of coupons in the page, e.g.
            // "updated:true:20".
            events += "updated:$updated:${model?.couponModel?.coupons?.size}"
        }
        override fun onCouponEdited(response: CouponEditResponse?, deleted: Boolean, active: Boolean) {
            events += "edited:$deleted:$active"
        }
        override fun showLoading() { events += "loading" }
        override fun hideLoading() { events += "hide" }
        override fun showError(message: String?) { events += "error:$message" }
    }

    /**
     * Builds a coupon-list reply with count coupons coded C1 to Cn.
     */
    private fun page(count: Int) = """{"data":{"coupons":[${(1..count).joinToString(",") { "{\"code\":\"C$it\"}" }}]}}"""

    /**
     * Each presenter gets its own CompositeDisposable and is attached to the recording view before
     * use.
     */
    private fun listPresenter() = CouponListPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        .also { it.onAttach(listingView) }

    @Test
    fun couponListPagesByTwentyUntilAShortPage() {
        val presenter = listPresenter()
        // A full page of 20 leaves more pages to ask for.
        data.reply("fetchCouponList", page(20))
        presenter.loadCoupons(true, "")
        assertTrue(presenter.hasMorePages())
        // isLoading false after a success lets the next page load.
        assertFalse(presenter.isLoading())

        // A page of 3, under 20, ends paging.
        data.reply("fetchCouponList", page(3))
        presenter.loadCoupons(false, "SUM")
        assertFalse(presenter.hasMorePages())

        // Each call's first argument is a JSON body whose variables carry offset, search and
        // token.
        val variables = data.argsOf("fetchCouponList").map { (it[0] as JsonObject)["variables"].asJsonObject }
        // The reset load asks from 0 and the next one advances by the page size of 20.
        assertEquals(listOf(0, 20), variables.map { it["offset"].asInt })
        assertEquals("SUM", variables[1]["search"].asString)
        assertEquals("token-1", variables[1]["token"].asString)
        assertEquals(listOf("loading", "hide", "updated:true:20", "loading", "hide", "updated:false:3"), events)
    }

    @Test
    fun couponListErrorIsShownAndLeavesTheListLoading() {
        val presenter = listPresenter()
        // A reply with an errors array is shown as its first message.
        data.reply("fetchCouponList", """{"errors":[{"message":"Not allowed"}]}""")
        presenter.loadCoupons(true, "")
        assertEquals(listOf("loading", "hide", "error:Not allowed"), events)
        // After that error isLoading stays true, so no further page is asked for.
        assertTrue(presenter.isLoading())

        events.clear()
        // A transport failure hides loading but shows no error.
        data.reply("fetchCouponList", error = IOException("offline"))
        presenter.loadCoupons(true, "")
        assertEquals(listOf("loading", "hide"), events)
    }

    @Test
    fun aFailedCouponPageLetsTheNextOneLoad() {
        val presenter = listPresenter()
        data.reply("fetchCouponList", error = IOException("offline"))
        presenter.loadCoupons(true, "")
        // Unlike the errors reply, an IOException resets isLoading.
        assertFalse(presenter.isLoading())
    }

    @Test
    fun deletingAndSwitchingACouponReportWhichChangeWasMade() {
        val presenter = listPresenter()
        data.reply("deleteCoupon", "{}")
        data.reply("makeCouponActiveInactive", "{}")
        presenter.deleteCoupon("NEW20")
        presenter.updateActiveStatus("NEW20", false)
        // Delete reports deleted true and active false; the switch reports deleted false with the
        // active flag sent.
        assertEquals(listOf("edited:true:false", "edited:false:false"), events)
        val toggle = data.argsOf("makeCouponActiveInactive")[0][0] as JsonObject
        assertEquals("NEW20", toggle["variables"].asJsonObject["code"].asString)
        assertFalse(toggle["variables"].asJsonObject["isActive"].asBoolean)

        events.clear()
        data.reply("deleteCoupon", """{"errors":[{"message":"Coupon in use"}]}""")
        presenter.deleteCoupon("NEW20")
        // A refused delete shows the server's message and reports no edit.
        assertEquals(listOf("error:Coupon in use"), events)
    }

    @Test
    fun historyShowsTheChangesOrTheServersError() {
        val presenter = CouponHistoryPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        presenter.onAttach(object : CouponHistoryView {
            override fun showHistory(couponHistory: CouponHistoryBaseModel?) { events += "history" }
            override fun showError(message: String?) { events += "error:$message" }
        })
        data.reply("fetchHistoryList", "{}")
        presenter.fetchHistory("NEW20")
        data.reply("fetchHistoryList", """{"errors":[{"message":"No such coupon"}]}""")
        presenter.fetchHistory("OLD")
        assertEquals(listOf("history", "error:No such coupon"), events)
        // The second call sent the code OLD.
        assertEquals("OLD", (data.argsOf("fetchHistoryList")[1][0] as JsonObject)["variables"].asJsonObject["code"].asString)
    }

    @Test
    fun redemptionsPageAndStopAtAShortPage() {
        // The redemption presenter and its view are named by their full package.
        val presenter = app.coupon.CouponRedemptionPresenter(data.dataManager, data.schedulers, CompositeDisposable())
        presenter.onAttach(object : app.coupon.CouponView {
            override fun onCouponRedemptionsFetched(reset: Boolean, model: CouponRedemptionBaseModel?) {
                events += "redeems:${model?.data?.redeems?.size}"
            }
            override fun showLoading() {}
            override fun hideLoading() {}
            override fun showError(message: String?) { events += "error:$message" }
        })
        // Twenty redeem entries make a full page.
        val twenty = (1..20).joinToString(",") { "{\"id\":\"$it\"}" }
        data.reply("fetchCouponUsageList", """{"data":{"redeems":[$twenty]}}""")
        presenter.fetchCouponRedemptions(true, "NEW20")
        assertTrue(presenter.hasMore())
        data.reply("fetchCouponUsageList", """{"data":{"redeems":[]}}""")
        presenter.fetchCouponRedemptions(false, "NEW20")
        // An empty page stops paging and clears the loading flag.
        assertFalse(presenter.hasMore())
        assertFalse(presenter.isLoading())
        assertEquals(listOf("redeems:20", "redeems:0"), events)
        val offsets = data.argsOf("fetchCouponUsageList").map { (it[0] as JsonObject)["variables"].asJsonObject["offset"].asInt }
        // Offsets 0 then 20: the reset starts at 0 and the next page advances by 20.
        assertEquals(listOf(0, 20), offsets)
    }
}
