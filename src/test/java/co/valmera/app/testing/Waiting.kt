package co.valmera.app.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** How long a wait gives a busy machine before it fails: what it waits for comes late there, not never. */
private val PATIENCE: Duration = Duration.ofSeconds(60)

/**
 * Runs the main looper until [condition] holds, letting the app's other threads work between turns;
 * with a [step], each turn also moves the looper's clock on by it (for what shows after a delay: a
 * snackbar's animation, a countdown, a player's threads timed by that clock). Fails after [PATIENCE].
 */
fun await(step: Duration = Duration.ZERO, condition: () -> Boolean) {
    val looper = shadowOf(Looper.getMainLooper())
    val deadline = System.nanoTime() + PATIENCE.toNanos()
    while (true) {
        if (step.isZero) looper.idle() else looper.idleFor(step)
        if (condition()) return
        if (System.nanoTime() > deadline) throw AssertionError("the screen did not change")
        Thread.sleep(10)
    }
}

/** Runs the main looper until [activity] starts another screen, and gives its intent. */
fun awaitStarted(activity: Activity): Intent {
    var started: Intent? = null
    await { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
    return started!!
}
