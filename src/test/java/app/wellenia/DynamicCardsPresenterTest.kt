/*
 * Attaches DynamicCardsPresenter to a proxy view that logs each method called, together with its
 * arguments after the first. It checks which view calls and which fetchStaggeredText requests
 * follow each reply.
 */
package app.wellenia

import android.os.Bundle
import co.valmera.app.testing.FakeDataLayer
import com.google.gson.JsonObject
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home feed's card fetches: where each card goes, who it is asked for, and its retry. */
@RunWith(RobolectricTestRunner::class)
class DynamicCardsPresenterTest {

    private val data = FakeDataLayer().apply { pref("getCurrentUserType", 1) }
    private val shown = mutableListOf<String>()
    /**
     * Every view method returns null from the proxy. Empty parentheses in the log mean the
     * method's only argument was dropped.
     */
    private val presenter = DynamicCardsPresenter(data.dataManager, data.schedulers, CompositeDisposable()).also {
        it.onAttach(Proxy.newProxyInstance(DynamicCardsView::class.java.classLoader, arrayOf(DynamicCardsView::class.java)) { _, method, args ->
            shown += method.name + (args?.drop(1)?.joinToString(",", "(", ")") ?: "")
            null
        } as DynamicCardsView)
    }

    @Test
    fun aCardGoesToItsSlotAndOneWithoutQueryOrContentIsShownEmpty() {
        presenter.fetchStaggeredTextCard(null, 2, "key")
        // A null query sends no request and goes straight to the empty card.
        assertEquals(0, data.argsOf("fetchStaggeredText").size)

        data.reply("fetchStaggeredText", """{"data":{},"newPosition":4}""")
        presenter.fetchStaggeredTextCard("{ staggered }", 3, "key")
        data.reply("fetchStaggeredText", """{}""")
        presenter.fetchStaggeredTextCard("{ staggered }", 5, "key")
        // The reply with data and newPosition 4 hides cards and then logs showStaggeredCard(3,4).
        // The "{}" reply has no data, so it ends empty like the null query.
        assertEquals(listOf("showEmptyCardsForPosition()", "hideCards", "showStaggeredCard(3,4)", "hideCards",
            "showEmptyCardsForPosition()"), shown)
    }

    @Test
    fun aParentAsksForTheStudentViewedAndAFailedCardIsFetchedAgainUnderItsSource() {
        data.pref("getCurrentUserType", 3)
        data.pref("getParentCurrentViewingStudentId", 77)
        data.reply("fetchStaggeredText", """{"data":{}}""")
        // A token refresh refetches the card from the bundle's query, cache key and position under
        // the STAGGERED_TEXT source.
        presenter.onAuthTokenRefresh(Bundle().apply {
            putString("QUERY", "{ staggered }")
            putString("CACHE_KEY", "key")
            putInt("POSITION", 6)
        }, "STAGGERED_TEXT")

        val (body, cacheKey) = data.argsOf("fetchStaggeredText").single()
        val variables = (body as JsonObject)["variables"].asJsonObject
        // User type 3 makes the request name the viewed student 77 from preferences.
        assertEquals("77", variables["studentId"].asString)
        assertEquals("token-1", variables["token"].asString)
        assertEquals("key", cacheKey)
        // The reply has no newPosition, so the second logged value is null.
        assertEquals(listOf("hideCards", "showStaggeredCard(6,null)"), shown)
    }
}
