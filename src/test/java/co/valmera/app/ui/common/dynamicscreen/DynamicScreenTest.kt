/*
 * Opens a dynamic screen from a SCREEN_DYNAMIC deeplink, whose first parameter is the feed query
 * and whose second is the toolbar title, against a stub graph endpoint. The feed answers with five
 * cards. The test keeps measuring and laying out the fragment's list until every expected text is
 * bound. It then places views within the laid-out window to compare their positions and colours.
 * Finally the recorded graph requests show that only the feed and the one card carrying its own
 * query were fetched.
 */
package co.valmera.app.ui.common.dynamicscreen

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.data.network.env.Environment
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.testing.place
import co.valmera.app.testing.texts
import co.valmera.app.ui.common.videostore.batchdetail.StoreCourse.views
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.DeeplinkNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A dynamic screen opened from its deeplink shows the feed of its query: a card
 * whose content came with the feed, one fetched by its own query, and one with neither, which
 * is hidden without asking the server; a card's title shows above its rows, a heading above
 * its button, and a stats tile's title on the tile's colour.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class DynamicScreenTest {

    @Test
    fun theScreenOfADeeplinkShowsTheCardsOfItsQuery() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        // Card contents are JSON strings embedded in the feed, so their quotes are escaped to
        // survive inside the seed's own JSON.
        val notes = """{\"title\":\"Notes\",\"items\":[{\"heading\":\"Algebra\"}]}"""
        val categories = """{\"heading\":\"Categories\",\"cta\":{\"text\":\"Browse\"}}"""
        val tiles = """{\"statsTilesItem\":[{\"heading\":\"Fees due\",\"bgColor\":\"#1565C0\"}]}"""
        // Graph answers are picked by their match text: offersScreen gives the feed and testsCard
        // the one card that must be fetched, while the card with cacheKey none carries neither
        // renderedData nor a query.
        val seed = """{"/cams/graph-api": [
            {"match": "offersScreen", "data": {"isFromRenderedData": 1, "withAuth": {"cards": [
                {"type": {"name": "TEXT_LIST"}, "cacheKey": "notes", "renderedData": "$notes"},
                {"type": {"name": "TEXT_LIST"}, "cacheKey": "tests", "query": "{ testsCard }"},
                {"type": {"name": "TEXT_LIST"}, "cacheKey": "none"},
                {"type": {"name": "CAROUSEL_CATEGORIES_CARD"}, "cacheKey": "categories", "renderedData": "$categories"},
                {"type": {"name": "STATS_TILES_CARD_V2"}, "cacheKey": "tiles", "renderedData": "$tiles"}]}}},
            {"match": "testsCard", "data": {"title": "Tests", "items": [{"heading": "Unit test 1"}]}}]}"""
        StubServer.startWith(seed).use { server ->
            SavedNetworkConfig.write(application, server.baseUrl, orgId = "7", orgCode = "demo")
            Environment(application).init()
            application.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
            application.dataManager.accessToken = "token-1"
            application.dataManager.currentUserType = AppConstants.UserType2.STUDENT.value

            // paramOne carries the feed query and paramTwo the title checked on the toolbar; the
            // intent is asserted non-null with !!.
            val intent = DeeplinkNavigator.getDeeplinkIntent(application, DeeplinkModel().apply {
                screen = "SCREEN_DYNAMIC"; paramOne = "{ offersScreen }"; paramTwo = "Offers"
            })!!
            val screen = Robolectric.buildActivity(DynamicScreenActivity::class.java, intent).setup().get()
            // single() requires the activity to host exactly one fragment, whose view holds the
            // list.
            val list = screen.supportFragmentManager.fragments.single().requireView().findViewById<RecyclerView>(R.id.recyclerView)
            // Measuring and laying out inside the wait binds rows again on each poll, so rows
            // added once the fetched card arrives are counted; the 4000 px height leaves room for
            // all five cards.
            await {
                list.measure(0, 0)
                list.layout(0, 0, 1080, 4000)
                texts(list).containsAll(listOf("Notes", "Algebra", "Tests", "Unit test 1", "Categories", "Browse", "Fees due"))
            }
            assertEquals("Offers", screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
            // Checked again with the found texts as the failure message, so a failing run shows
            // what was bound.
            assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Notes", "Algebra", "Tests", "Unit test 1", "Categories", "Browse", "Fees due")))
            val root = laidOut(screen.window.decorView)
            // top finds the first on-screen TextView with the given text and returns its top
            // within the laid-out window, so a title can be compared with the row or button below
            // it.
            fun top(text: String) = place(root, views(list).first { it is TextView && it.text.toString() == text && onScreen(root, it) }).top
            assertTrue(top("Notes") < top("Algebra") && top("Categories") < top("Browse"))
            // A stats tile's white title lies on the tile's colour.
            val title = views(list).first { it is TextView && it.text.toString() == "Fees due" } as TextView
            // The background is looked up from the title's parent, so it is the one in the same
            // tile.
            val tile = (title.parent as View).findViewById<View>(R.id.iv_bg_image)
            // The title's rectangle must lie wholly inside the tile's.
            assertTrue(place(root, tile).contains(place(root, title)))
            // 0xFF1565C0 is the seeded bgColor with full alpha; toInt turns the Long literal into
            // the signed colour int that ColorDrawable returns.
            assertEquals(listOf(0xFF1565C0.toInt(), Color.WHITE), listOf((tile.background as ColorDrawable).color, title.currentTextColor))
            val asked = server.requestsTo("/cams/graph-api").map { it.json.asJsonObject["query"].asString }
            // Exactly two queries were asked: the feed and testsCard. The card with neither
            // content nor query made no request.
            assertEquals(listOf("{ offersScreen }", "{ testsCard }"), asked)
        }
    }
}
