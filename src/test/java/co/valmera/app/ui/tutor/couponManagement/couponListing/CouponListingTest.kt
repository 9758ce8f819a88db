/*
 * Covers the coupon list screen opened by the SCREEN_COUPON_LISTING deeplink, against a stub
 * GraphQL endpoint seeded with entries keyed by substrings of the query text. One test loads two
 * coupons, makes the first inactive through its long-press popup and checks that the list is
 * fetched again. It then makes every graph call fail and expects the server's message as a toast.
 * The other test seeds no coupons and follows the empty state's button. The companion's SEED,
 * signInAsTutor and graph are shared with other coupon tests, which prepend their own entries to
 * SEED.
 */
package co.valmera.app.ui.tutor.couponManagement.couponListing

import android.os.Looper
import android.widget.Button
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.ui.tutor.couponManagement.couponCreationDiscountType.CouponCreateDiscountType
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

/**
 * The tutor's coupons: the drawer's coupon item (its deeplink) opens the list, which shows
 * the server's coupons; a long press on one makes it inactive and the list is asked for again (a
 * refused change shows the server's message).
 * With no coupons, the empty state's "Create coupon" opens a new coupon's first step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CouponListingTest {

    @Test
    fun listsTheCouponsAndMakesOneInactive() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        StubServer.startWith(SEED).use { server ->
            signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_COUPON_LISTING" })
            val screen = Robolectric.buildActivity(CouponListing::class.java, intent).setup().get()
            val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
            // Coupons arrive asynchronously; SEED yields two rows.
            await { (list.adapter?.itemCount ?: 0) == 2 }
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("DIWALI20", row.findViewById<TextView>(R.id.couponId).text.toString())
            // Row 0 shows the code DIWALI20 and row 1 the name Summer, in seed order.
            assertEquals("Summer", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.couponName).text.toString())

            row.performLongClick()
            // The long press shows a PopupMenu; its shadow keeps the latest one so the test can
            // reach it.
            val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
            assertEquals("Make inactive", popup.menu.findItem(1).title.toString())
            // Item 1 is passed straight to the registered listener, the same as tapping Make
            // inactive.
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(1))
            // Two list queries are expected: the one made on opening and the refetch after the
            // change.
            await { graph(server, "coupons(limit").size == 2 }
            assertEquals(2, graph(server, "coupons(limit").size)
            // single() requires exactly one toggle request; it must name DIWALI20 with isActive
            // false.
            val toggle = graph(server, "update(isActive").single()["variables"].asJsonObject
            assertEquals("DIWALI20", toggle["code"].asString)
            assertEquals(false, toggle["isActive"].asBoolean)

            // From here on, every call to the graph endpoint fails with 403 and this body text,
            // which the screen must show unchanged as a toast.
            server.failPath("/cams/graph-api", 403, "Coupons are locked")
            // The refetch rebinds the list, so it is laid out again before view holders are looked
            // up by position.
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
            val refused: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(refused).onMenuItemClickListener.onMenuItemClick(refused.menu.findItem(1))
            await { ShadowToast.getTextOfLatestToast() == "Coupons are locked" }
        }
    }

    @Test
    fun withNoCouponsTheEmptyStatesButtonOpensANewCoupon() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // A totalCount of 0 and an empty coupons list make the screen show its empty state.
        StubServer.startWith("""{"/cams/graph-api": [{"match": "coupons(limit", "data": {"totalCount": 0, "coupons": []}}]}""").use { server ->
            signInAsTutor(app, server)
            val intent = DeeplinkNavigator.getDeeplinkIntent(app, DeeplinkModel().apply { screen = "SCREEN_COUPON_LISTING" })
            val screen = Robolectric.buildActivity(CouponListing::class.java, intent).setup().get()
            val create = screen.findViewById<Button>(R.id.empty_button)
            // The button is checked for visibility only after the list query has gone out.
            await { graph(server, "coupons(limit").isNotEmpty() && create.isShown }
            assertEquals(app.getString(R.string.create_coupon), create.text.toString())
            create.performClick()
            // awaitStarted returns the intent the listing started; its target must be the first
            // step of a new coupon.
            assertEquals(CouponCreateDiscountType::class.java.name, awaitStarted(screen).component!!.className)
        }
    }

    companion object {
        /**
         * Each entry pairs a substring of a GraphQL query with its data. The coupons(limit entry
         * gives two coupons, one active and one not, and the userCount entry gives DIWALI20's
         * details. Other tests insert entries at the start of the list by calling replaceFirst on
         * the first [.
         */
        val SEED = """{"/cams/graph-api": [
            {"match": "update(isActive", "data": {"id": "c1"}},
            {"match": "update(totalLimit", "data": {"id": "c1"}},
            {"match": "deleteCoupon", "data": {"deleteCoupon": true}},
            {"match": "coupons(limit", "data": {"totalCount": 2, "coupons": [
                {"id": "c1", "name": "Diwali", "code": "DIWALI20", "isActive": true},
                {"id": "c2", "name": "Summer", "code": "SUMMER10", "isActive": false}]}},
            {"match": "userCount", "data": {"code": "DIWALI20", "name": "Diwali", "isActive": true,
                "totalLimit": 100, "userLimit": 1, "createdBy": "Created by Asha (Self)", "amount": 20, "type": "PERCENTAGE",
                "startDateTime": "2026-11-10T12:00:00.000Z", "endDateTime": "2026-12-10T12:00:00.000Z", "redeemCount": 12, "courseCount": 3, "userCount": 40}}]}"""

        /**
         * Must run before a screen is built: writes the stub's base URL and org to the saved
         * network config, initialises Environment from it, then records a logged-in tutor with
         * token-1.
         */
        fun signInAsTutor(app: ValmeraApplication, server: StubServer) {
            SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(app).init()
            app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            app.dataManager.accessToken = "token-1"
            app.dataManager.currentUserType = AppConstants.UserType2.TUTOR.value
        }

        /** The GraphQL requests whose query holds [match]. */
        fun graph(server: StubServer, match: String): List<JsonObject> = server.requestsTo("/cams/graph-api")
            .map { it.json.asJsonObject }.filter { it["query"].asString.contains(match) }
    }
}
