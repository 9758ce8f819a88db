/*
 * Drives a signed-in tutor from the splash screen through the home's Grow tab into
 * MarketingCollateralActivity, against a StubServer seeded with canned replies keyed by path. The
 * private helpers flatten the view tree, give it a fixed size and tap by visible text, because
 * lists only create their rows once they are measured and laid out. The single test then checks
 * the tag layout, switches tags and confirms the poster fetches. Last, it taps a poster and reads
 * back both the share intent and the export request the server recorded.
 */
package co.valmera.app.ui.tutor.grow.marketing

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.testing.laidOut
import co.valmera.app.testing.onScreen
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListingTest
import co.valmera.app.ui.tutor.home.HomeActivity
import kotlin.math.ceil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Marketing posters: the tutor's grow tile opens the posters of the first tag (on a phone the
 * tags in rows, each name whole); a tapped tag shows its own, and a tapped poster is exported and shared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class MarketingCollateralTest {

    /**
     * Returns the view followed by all of its descendants, depth first in child order; a view that
     * is not a ViewGroup yields a list of just itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Measures and lays the tree out at exactly 1080 × 4000 px from the origin, so each list has
     * room to build its rows before they are searched or clicked.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
    }

    /** Taps the view showing [text], or the nearest parent that takes the tap. */
    private fun tap(root: View, text: String) {
        // Lays the tree out first, because list rows that have not been created yet cannot be
        // found by their text.
        layOut(root)
        // first throws if no TextView's text matches exactly, so a missing label fails the test
        // right here.
        var view: View? = views(root).first { it is TextView && it.text.toString() == text }
        // Climbs from the text up through its parents to the first one with a click listener; if
        // none has one, view ends up null and the !! below throws.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    fun aTagsPostersShowAndATappedPosterIsExported() {
        val app = RuntimeEnvironment.getApplication() as ValmeraApplication
        // The quotes are escaped because this JSON is put inside the seed below as the string
        // value of renderedData.
        val tiles = """{\"title\":\"Grow\",\"statsTilesItem\":[{\"heading\":\"Posters\",\"deeplink\":{\"screen\":\"SCREEN_MARKETING_COLLATERAL\"}}]}"""
        // Each key is a path, sometimes with its query, and maps to the reply the stub server
        // gives; the two categoryId keys let each tag get its own posters.
        val seed = """{"/v2/org/settings/login": {"countryCode": "91", "countryISO": "IN"}, "/orgs/demo": {"isReviewerOn": 0},
            "/v2/org/home/tabs": {"isReviewer": 0, "tabs": [{"name": "Grow", "type": "HOME", "query": "{ growCards }"}]},
            "/cams/graph-api": [{"match": "growCards", "data": {"isFromRenderedData": 1, "withAuth": {"cards": [
                {"type": {"name": "STATS_TILES_CARD"}, "cacheKey": "grow", "renderedData": "$tiles"}]}}}],
            "/v3/posterTemplateCategories": [{"id": 1, "name": "Festivals"}, {"id": 2, "name": "Toppers"}],
            "/v3/marketingCollateral?categoryId=1": [{"id": 10, "imageUrl": "https://posters.test/diwali.png"}, {"id": 11, "imageUrl": "https://posters.test/holi.png"}],
            "/v3/marketingCollateral?categoryId=2": [{"id": 20, "imageUrl": "https://posters.test/toppers.png"}],
            "/v3/captureTemplateExport": {}}"""
        StubServer.startWith(seed).use { server ->
            CouponListingTest.signInAsTutor(app, server)
            val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
            val home = Robolectric.buildActivity(HomeActivity::class.java, awaitStarted(splash)).setup().get()
            // Lays out and searches again on each try, because the home cards arrive
            // asynchronously after the home tabs and graph replies.
            await { layOut(home.window.decorView); views(home.window.decorView).any { it is TextView && it.text.toString() == "Posters" } }
            tap(home.window.decorView, "Posters")

            // Builds the screen from the intent the tile tap started, so it opens with whatever
            // extras the home passed.
            val screen = Robolectric.buildActivity(MarketingCollateralActivity::class.java, awaitStarted(home)).setup().get()
            // The first tag, id 1, is loaded on opening: posters 10 and 11.
            await { screen.posters.size == 2 }
            await { layOut(screen.tagList); screen.tagList.childCount == 2 }
            // On a phone each tag is as wide as its name, which reads whole on one line.
            val root = laidOut(screen.window.decorView)
            val names = views(screen.tagList).filterIsInstance<TextView>()
            // A name reads whole when its width, less the compound paddings, is at least its
            // unwrapped text width rounded up; for example, a desired width of 140.3 px needs 141
            // px.
            val whole = { name: TextView -> name.width - name.totalPaddingLeft - name.totalPaddingRight >= ceil(Layout.getDesiredWidth(name.text, name.paint)) }
            // The failure message gives each name's text, width, parent width, line count and
            // desired width, so a clipped tag can be traced.
            assertTrue(names.joinToString { "${it.text} ${it.width} ${(it.parent as View).width} ${it.lineCount} ${Layout.getDesiredWidth(it.text, it.paint)}" },
                names.all { onScreen(root, it) && it.lineCount == 1 && whole(it) && (it.parent as View).width == it.width })
            tap(screen.tagList, "Toppers")
            await { screen.posters.map { it.id } == listOf(20) }
            // The picked tag is filled; the other is not.
            layOut(screen.tagList)
            // Reads the color of the named tag's current background as a GradientDrawable; a
            // background that is absent or of another kind gives null.
            val fill = { name: String -> (views(screen.tagList).first { it is TextView && it.text.toString() == name }.background?.current as? GradientDrawable)?.color?.defaultColor }
            // The unpicked tag has no fill color (null), while the picked one has exactly this
            // color value.
            assertEquals(listOf(null, 0x1A2196F3), listOf(fill("Festivals"), fill("Toppers")))
            // The requests are listed in the order they came: tag 1 when the screen opened, then
            // tag 2 after the tap.
            assertEquals(listOf("1", "2"), server.requestsTo("/v3/marketingCollateral").map { it.query["categoryId"] })

            layOut(screen.posterList)
            // After the switch the list holds only poster 20, so its first row is that poster.
            screen.posterList.getChildAt(0).performClick()
            // The share arrives as a chooser-style intent, and the intent it wraps carries the
            // image URL as its text.
            val share = awaitStarted(screen)
            assertEquals("https://posters.test/toppers.png", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
            await { server.requestsTo("/v3/captureTemplateExport").isNotEmpty() }
            // The export request is sent separately from the share, so it is awaited and must name
            // poster 20 exactly once.
            assertEquals(20, server.requestsTo("/v3/captureTemplateExport").single().json.asJsonObject["posterId"].asInt)
        }
    }
}
