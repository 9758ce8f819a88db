package co.valmera.app.testing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUiAutomation
import org.robolectric.shadows.ShadowView

/** The texts of [view] and of every view under it, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Lays [view] out on a 1080x1920 screen (a list binds the rows that fit). */
fun <T : View> laidOut(view: T): T = view.apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
}

/** The words of the text view just before [field] in its parent: the label it is read by. */
fun labelOf(field: View): String {
    val parent = field.parent as ViewGroup
    return (parent.getChildAt(parent.indexOfChild(field) - 1) as TextView).text.toString()
}

/** Where [view] lies in [root], which must hold it. */
fun place(root: View, view: View): Rect = Rect(0, 0, view.width, view.height).also { (root as ViewGroup).offsetDescendantRectToMyCoords(view, it) }

/** Whether [view], in [root] as laidOut() left it, is shown with a size and within the screen. */
fun onScreen(root: View, view: View): Boolean =
    place(root, view).let { view.isShown && !it.isEmpty && it.top >= 0 && it.bottom <= 1920 && it.right <= 1080 }

/** A user's tap on [view], in [root] as laidOut() left it: the touch goes to what lies on top there. */
fun tap(root: View, view: View) {
    val at = place(root, view)
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.exactCenterX(), at.exactCenterY(), 0))
    }
}

/**
 * A finger's tap at [view]'s centre on the screen: the touch goes to the top-most window that takes
 * it there (a dialog lying over the screen takes it first), so a control with no size, off the
 * screen or under a dialog is not reached.
 */
fun fingerTap(view: View) {
    check(view.isShown && view.width > 0 && view.height > 0) { "$view is not shown with a size" }
    val at = IntArray(2).also { view.getLocationOnScreen(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    val screen = view.resources.displayMetrics
    check(x >= 0 && y >= 0 && x < screen.widthPixels && y < screen.heightPixels) { "$view lies off the screen" }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(time, time, action, x, y, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * A finger's pull down from [view]'s top by [dp] (a pull to refresh), in ten steps; then the screen
 * draws its frames for a second, as a pull's spinner asks for the refresh when its animation ends.
 */
fun fingerPull(view: View, dp: Int = 200) {
    val at = IntArray(2).also { view.getLocationOnScreen(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + 8f
    val time = SystemClock.uptimeMillis()
    val path = (0..10).map { y + it * dp * view.resources.displayMetrics.density / 10 }
    ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    path.forEach { ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, it, 0)) }
    val root = view.rootView
    val frames = View::class.java.getDeclaredField("mAttachInfo").apply { isAccessible = true }.get(root)
    val frameTime = frames.javaClass.getDeclaredField("mDrawingTime").apply { isAccessible = true }
    val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
    ShadowView.setUseRealViewAnimations(true)
    try {
        ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, path.last(), 0))
        repeat(20) {
            frameTime.setLong(frames, SystemClock.uptimeMillis())
            root.draw(canvas)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    } finally {
        ShadowView.setUseRealViewAnimations(false)
    }
}

/** Scrolls the page that holds [view], as a user does, until [view] lies at its top (or the page ends). */
fun scrollTo(view: View) {
    generateSequence(view.parent) { it.parent }.filterIsInstance<FrameLayout>().firstOrNull { it is ScrollView || it is NestedScrollView }
        ?.let { it.scrollTo(0, place(it, view).top) }
    shadowOf(Looper.getMainLooper()).idle()
}
