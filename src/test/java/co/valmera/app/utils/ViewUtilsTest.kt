/*
 * Checks that ViewUtils' image loading lets the latest bind of a reused view win. A view first
 * given a URL on the stub server and then bound again with null must keep the placeholder or
 * background from the second bind after the first image arrives. awaitTheOldImage treats
 * main-thread work appearing as the sign that the first load has come back. Each test then idles
 * the main looper, so that result is delivered before the identity check.
 */
package co.valmera.app.utils

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import co.valmera.app.ValmeraApplication
import co.valmera.app.stubs.StubServer
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Images loaded into a list's reused rows: a row shows what its latest item asks for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ValmeraApplication::class)
class ViewUtilsTest {

    @Test
    fun aRowReboundWithNoImageKeepsItsPlaceholderWhenTheOldImageArrives() {
        // The photo path is seeded so that the first load gets an answer.
        StubServer.startWith("""{"/photos/a.png": {}}""").use { server ->
            val row = ImageView(RuntimeEnvironment.getApplication())
            ViewUtils.loadImage(row, server.baseUrl + "photos/a.png", null)
            awaitTheOldImage()
            val placeholder = ColorDrawable()
            // A null URL with a placeholder is the rebind of the row to an item with no image.
            ViewUtils.loadImage(row, null, placeholder)
            // Idling runs the queued result of the first load; the check fails if that result
            // replaced the placeholder.
            shadowOf(Looper.getMainLooper()).idle()
            // assertSame compares identity, so the very drawable set by the second bind must still
            // be shown.
            assertSame(placeholder, row.drawable)
        }
    }

    @Test
    fun aViewReboundWithNoBackgroundImageKeepsItsBackgroundWhenTheOldImageArrives() {
        StubServer.startWith("""{"/photos/a.png": {}}""").use { server ->
            val card = View(RuntimeEnvironment.getApplication())
            val background = ColorDrawable()
            card.background = background
            ViewUtils.setBackgroundImage(card, server.baseUrl + "photos/a.png")
            awaitTheOldImage()
            // A null URL is the rebind with no background image, leaving the background set above
            // in place.
            ViewUtils.setBackgroundImage(card, null)
            shadowOf(Looper.getMainLooper()).idle()
            assertSame(background, card.background)
        }
    }

    /** Waits until the old image has come and waits for the main thread, as when the view is bound again. */
    private fun awaitTheOldImage() {
        val looper = shadowOf(Looper.getMainLooper())
        // The deadline is 60 seconds in nanoseconds; after it the method returns anyway and the
        // test goes on to its check.
        val deadline = System.nanoTime() + 60_000_000_000L
        // Sleeps in 10 ms steps while the main looper has nothing queued; the first queued task is
        // taken as the old load's result.
        while (looper.isIdle && System.nanoTime() < deadline) Thread.sleep(10)
    }
}
