/*
 * Drives the student feed's categories card through to saving a pick, using StubServer with a base
 * seed file and an overlay seed. It polls the feed until the card's CTA is laid out and clicks it.
 * It then waits for CategoryBottomSheet in the feed's child fragment manager to list both
 * categories, and tries Save first with no pick and then with the second row picked. The server's
 * request log shows how often the list was fetched and what the save sent.
 */
package app.sheets

import co.valmera.app.testing.await
import co.valmera.app.testing.studentHome
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.wellenia.DynamicCardsFragment
import co.valmera.app.R
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The feed's categories card: its CTA opens CategoryBottomSheet on CategoryViewModel, which lists
 * the categories at the CTA deeplink's url; a picked one is saved at the deeplink's second url
 * (with none picked, Save sends nothing).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class CategorySheetTest {

    @Test
    fun theCategoriesCardOpensTheSheetThatListsTheCategories() {
        val application = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The graph-api entries answer the home cards request and then the card's own query; the
        // CTA's paramOne is the list path seeded below, and paramTwo the save path checked at the
        // end.
        val seed = """{"/cams/graph-api": [
              {"match": "homeCards", "data": {"withAuth": {"cards": [
                {"type": {"name": "CAROUSEL_CATEGORIES_CARD"}, "cacheKey": "cats", "query": "{ categoriesCard }"}]}}},
              {"match": "categoriesCard", "data": {"heading": "Your interests", "cta": {"text": "Choose",
                "deeplink": {"screen": "SCREEN_CATEGORIES", "paramOne": "/v2/course/categories", "paramTwo": "/v2/course/5/category"}}}}],
            "/v2/course/categories": {"charLimit": 20, "categoryList": [{"id": 1, "name": "Maths"}, {"id": 2, "name": "Physics"}]}}"""
        // The overlay seed is passed after the base file read from test resources.
        StubServer.startWith(File(javaClass.getResource("/seeds/start.json")!!.toURI()).readText(), seed).use { server ->
            val home = studentHome(application, server)
            var feed: DynamicCardsFragment? = null
            // The feed is the one resumed fragment; singleOrNull keeps returning null while none
            // or several are resumed.
            await { feed = home.supportFragmentManager.fragments.singleOrNull { it.isResumed } as? DynamicCardsFragment; feed != null }
            val list = feed!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            var cta: View? = null
            await {
                // measure(0, 0) passes unspecified specs, and the layout places rows within 1080
                // by 4000 so bound cards become children findViewById can reach; this is redone on
                // every poll.
                list.measure(0, 0)
                list.layout(0, 0, 1080, 4000)
                cta = list.findViewById(R.id.ll_emblem)
                cta?.visibility == View.VISIBLE
            }
            cta!!.performClick()

            var sheet: CategoryBottomSheet? = null
            await { sheet = feed!!.childFragmentManager.findFragmentByTag("CategoriesBottomSheet") as? CategoryBottomSheet
                sheet?.view?.findViewById<RecyclerView>(R.id.rv_categories)?.adapter?.itemCount == 2 }
            // The list is fetched once, not again when the sheet shows.
            assertEquals(1, server.requestsTo("/v2/course/categories").size)
            val rows = sheet!!.requireView().findViewById<RecyclerView>(R.id.rv_categories)
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 2000)
            // Save with nothing picked sends nothing and keeps the sheet open.
            sheet!!.requireView().findViewById<View>(R.id.btn_save).performClick()
            // Idling the main looper runs whatever Save's click posted before the checks.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(sheet!!.isAdded && server.requestsTo("/v2/course/5/category").isEmpty())
            // Row 1 is Physics, category id 2.
            rows.getChildAt(1).performClick()
            // The adapter records the pick when the rows bind again, on the next frame.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // Laying the rows out again lets that rebind happen before Save.
            rows.measure(0, 0)
            rows.layout(0, 0, 1080, 2000)
            sheet!!.requireView().findViewById<View>(R.id.btn_save).performClick()
            await { server.requestsTo("/v2/course/5/category").isNotEmpty() }
            assertEquals("PUT", server.requestsTo("/v2/course/5/category").single().method)
            // The body names id 2, the Physics row picked above.
            assertTrue(server.requestsTo("/v2/course/5/category").single().body.contains("2"))
        }
    }
}
