package co.valmera.app.ui.common.videostore.batchdetail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.SavedNetworkConfig
import co.valmera.app.stubs.StubServer
import co.valmera.app.testing.await
import co.valmera.app.testing.awaitStarted
import co.valmera.app.ui.common.splash.KSplashActivity
import co.valmera.app.utils.AppConstants
import org.robolectric.Robolectric

/**
 * The way a student reaches a course: the start signed in, the home's store tab, whose course page
 * (a feed page) holds the course's tile, whose COURSE_DETAILS link opens the course screen.
 */
object StoreCourse {

    /** The server's documents for a store whose page holds course [id]'s tile ([name]), and [course]'s overview. */
    fun seed(id: Int, name: String, course: String): String =
        tileSeed("STORE", name, "COURSE_DETAILS", id).dropLast(1) + """, "/v2/course/$id": {"course": $course}}"""

    /**
     * The server's documents for a home whose [tab] (STORE: its one store page; HOME: the feed)
     * holds a tile [name] with the link [screen] (paramOne [id]).
     */
    fun tileSeed(tab: String, name: String, screen: String, id: Int): String {
        val tiles = """{\"statsTilesItem\":[{\"heading\":\"$name\",\"deeplink\":{\"screen\":\"$screen\",\"paramOne\":\"$id\"}}]}"""
        return """{"/v2/org/settings/login": {"countryCode": "91", "countryISO": "IN"}, "/orgs/demo": {"isReviewerOn": 0},
            "/v2/org/home/tabs": {"isReviewer": 0, "tabs": [{"name": "Tab", "type": "$tab", "query": "{ storeTabs }"}]},
            "/cams/graph-api": [{"match": "storeTabs", "data": {"isFromRenderedData": 1, "withAuth": {"storeTabs": [{"name": "Courses", "query": "{ storeCourses }"}], "cards": [
                {"type": {"name": "STATS_TILES_CARD"}, "cacheKey": "store", "renderedData": "$tiles"}]}}},
              {"match": "storeCourses", "data": {"isFromRenderedData": 1, "withAuth": {"cards": [
                {"type": {"name": "STATS_TILES_CARD"}, "cacheKey": "store", "renderedData": "$tiles"}]}}}]}"""
    }

    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 4000)
    }

    /** Signs a user of [userType] in on [server], opens the home and taps the tile [name]: the screen it starts. */
    fun tap(app: ValmeraApplication, server: StubServer, name: String, userType: Int = AppConstants.UserType2.STUDENT.value): Intent {
        SavedNetworkConfig.write(app, server.baseUrl, orgId = "7", orgCode = "demo")
        app.dataManager.setCurrentUserLoggedInMode(AppConstants.LoggedInMode.MODE_LOGGED_IN)
        app.dataManager.currentUserType = userType
        app.dataManager.accessToken = "token-1"
        val splash = Robolectric.buildActivity(KSplashActivity::class.java).setup().get()
        val started = awaitStarted(splash)
        val home = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<out Activity>, started).setup().get()
        var tile: View? = null
        await { layOut(home.window.decorView); tile = views(home.window.decorView).firstOrNull { it is TextView && it.text.toString() == name }; tile != null }
        while (!tile!!.hasOnClickListeners()) tile = tile!!.parent as View
        tile!!.performClick()
        return awaitStarted(home)
    }

    /** Signs a student in on [server], opens the store tab and taps the course [name]: the course screen, loaded. */
    fun open(app: ValmeraApplication, server: StubServer, name: String): OnlineBatchDetailActivity {
        val screen = Robolectric.buildActivity(OnlineBatchDetailActivity::class.java, tap(app, server, name)).setup().get()
        await { screen.findViewById<TextView>(co.valmera.app.R.id.tv_course_name)?.text?.toString() == name }
        return screen
    }
}
