/*
 * Supports a live session screen: it keeps the status bar hidden, reports whether the soft
 * keyboard is up and whether the device is in portrait, colours and places a Snackbar by event
 * type, and moves one view to random spots inside another. The moving is done by a repeating
 * coroutine kept in a shared field. startAnimationJob cancels any running job before it starts a
 * new one, and stopAnimationJob cancels it. The Snackbar and status bar work run on the Main
 * dispatcher inside the caller's scope.
 */
package app.session

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.valmera.app.R
import co.valmera.app.utils.AppLogger
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import app.common.isTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Random

object LiveSessionUtils {

    /**
     * Held by the singleton, so one job is shared by every caller. Starting a new job replaces the
     * reference, and cancelling leaves the finished job in place.
     */
    var animationJob: kotlinx.coroutines.Job? = null

    /**
     * Runs when the system UI flags change. If the fullscreen flag has been cleared, it waits 700
     * ms on Main and then sets it again. The wait is tied to the given scope, so it stops when
     * that scope is cancelled.
     */
    private fun reapplyStatusBarHiding(
        lifecycleScope: CoroutineScope, window: Window, flags: Int
    ) {
        if ((flags and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            lifecycleScope.launch(Dispatchers.Main) {
                delay(700)
                window.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                        )
            }
        }
    }

    /**
     * Assigning the flag replaces every other visibility flag on the decor view. The listener then
     * keeps hiding the bar each time the system shows it.
     */
    fun hideStatusBar(window: Window, lifecycleScope: CoroutineScope) {
        AppLogger.d("LiveSessionActivity", "hideStatusBar: ")
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_FULLSCREEN
                )
        window.decorView.setOnSystemUiVisibilityChangeListener { flags ->
            reapplyStatusBarHiding(lifecycleScope, window, flags)
        }
    }

    /**
     * On API 30 and above, if the window has insets attached, this reads the IME inset visibility.
     * In any other case it falls back to whether the InputMethodManager is accepting text.
     */
    fun isKeyboardVisible(window: Window?, context: Context): Boolean {
        val keyboardIsVisible = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            window?.decorView?.rootWindowInsets != null
        ) {
            window?.decorView?.rootWindowInsets?.isVisible(WindowInsets.Type.ime())
        } else {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.isAcceptingText
        }
        AppLogger.d("LiveSessionActivity", "keyboardIsVisible: $keyboardIsVisible")

        return keyboardIsVisible.isTrue()
    }

    fun isPortraitMode(resources: Resources): Boolean {
        val isPortraitMode = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        AppLogger.d("LiveSessionActivity", "isPortraitMode: $isPortraitMode")
        return isPortraitMode
    }

    /**
     * Adds a callback that passes the dismiss event code to onSnackBarDismissedClick. It then sets
     * the tint, the layout params and the position, and shows the bar. The whole method returns at
     * once, because the work is launched on Main.
     */
    fun showSnackbar(
        context: Context,
        snackbar: Snackbar?,
        errorType: Int,
        lifecycleScope: CoroutineScope,
        isPortraitMode: Boolean,
        onSnackBarDismissedClick: (Int) -> Unit
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            snackbar?.addCallback(object :
                BaseTransientBottomBar.BaseCallback<Snackbar?>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    onSnackBarDismissedClick.invoke(event)
                }

                override fun onShown(transientBottomBar: Snackbar?) {
                    super.onShown(transientBottomBar)
                }
            })
            // errorType is matched against SessionEvent ordinals, and a literal 0 shares the
            // sky-blue branch with SESSION_TIMER_UPDATE. Values that match no branch get no tint
            // here and are tinted sky blue further down.
            when (errorType) {
                SessionEvent.NETWORK_DISCONNECTED.ordinal -> {
                    snackbar?.setBackgroundTint(ContextCompat.getColor(context, R.color.color_FF4C4C))
                }

                SessionEvent.NETWORK_CONNECTED.ordinal -> {
                    snackbar?.setBackgroundTint(ContextCompat.getColor(context, R.color.color_34C176))
                }

                SessionEvent.SESSION_TIMER_UPDATE.ordinal, 0 -> {
                    snackbar?.setBackgroundTint(ContextCompat.getColor(context, R.color.colorSkyBlue))
                }

                SessionEvent.TUTOR_NETWORK_DISCONNECTED.ordinal -> {
                    snackbar?.setBackgroundTint(ContextCompat.getColor(context, R.color.gray_dark))
                }
            }

            // The four known event types and 0 get a full-width bar with centred text, lifted
            // above the bottom edge. Every other value gets a wrap-content bar at the bottom.
            val params = if (errorType == SessionEvent.NETWORK_DISCONNECTED.ordinal ||
                errorType == SessionEvent.NETWORK_CONNECTED.ordinal ||
                errorType == SessionEvent.SESSION_TIMER_UPDATE.ordinal ||
                errorType == SessionEvent.TUTOR_NETWORK_DISCONNECTED.ordinal
                || errorType == 0
            ) {
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                // The text styling is skipped if the snackbar is null or its text view is not
                // found.
                val snackbarText = snackbar?.view?.findViewById<TextView>(
                    com.google.android.material.R.id.snackbar_text
                )
                snackbarText?.textAlignment = View.TEXT_ALIGNMENT_CENTER
                // The size is read in pixels from the _5sdp dimension, and it is applied in pixels
                // so that no further scaling happens.
                snackbarText?.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._5sdp).toFloat())
                params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                // A negative translation moves the bar up: 190 px in portrait and 250 px in
                // landscape.
                if (isPortraitMode) {
                    snackbar?.view?.translationY = -190f
                } else {
                    snackbar?.view?.translationY = -250f
                }
                params
            } else {
                snackbar?.setBackgroundTint(ContextCompat.getColor(context, R.color.colorSkyBlue))
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )
                params.gravity = Gravity.BOTTOM
                params
            }

            snackbar?.view?.layoutParams = params
            snackbar?.setAnimationMode(1)
            snackbar?.show()

        }
    }

    /**
     * Each loop waits 3 seconds and then, on Main, places view1 at once (duration 0) at a random
     * point. For example, if view is 1000×500 and the random values are 0.25 and 0.8, view1 goes
     * to x=250, y=400.
     */
    fun startAnimationJob(
        activity: Activity, view: View?, view1: View?, coroutineScope: CoroutineScope
    ) {
        println("Job started")
        val displayMetrics = DisplayMetrics()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity.display?.getRealMetrics(
            displayMetrics
        )
        else activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Cancelling first keeps a single loop moving view1.
        animationJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
        // Every 3 seconds, moves view1 to a random point within the bounds of view
        animationJob = coroutineScope.launch {
            while (isActive) {
                delay(3000)
                kotlinx.coroutines.withContext(Dispatchers.Main) {
                    val random = Random()
                    // The value is nextFloat() times the width, so x lies in [0, width). If view
                    // is null, x and y are both 0.
                    val x = random.nextFloat() * (view?.width ?: 0)
                    val y = random.nextFloat() * (view?.height ?: 0)
                    view1?.animate()?.x(x)?.y(y)?.setDuration(0)?.start()
                }
            }
        }
    }

    /**
     * Cancelling makes the pending delay throw, which ends the loop.
     */
    fun stopAnimationJob() {
        println("Job stopped")
        animationJob?.let { it.cancel() }
    }
}
