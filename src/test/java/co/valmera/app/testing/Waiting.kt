package co.valmera.app.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [condition] holds; fails after about ten seconds. */
fun await(condition: () -> Boolean) {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("the screen did not change")
}

/** Runs the main looper until [activity] starts another screen, and gives its intent. */
fun awaitStarted(activity: Activity): Intent {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(activity).nextStartedActivity?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("${activity.javaClass.simpleName} started nothing")
}
