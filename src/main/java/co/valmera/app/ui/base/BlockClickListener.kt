package co.valmera.app.ui.base

import android.os.SystemClock
import android.view.View

/**
 * Runs [block] on a click, and drops the taps that follow it within [blockMillis], so a double
 * tap does not open a screen or send a request twice.
 */
class BlockClickListener @JvmOverloads constructor(
    private val block: () -> Unit,
    private val blockMillis: Long = DEFAULT_BLOCK_MILLIS
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < blockMillis) return
        lastClickTime = now
        block()
    }

    companion object {
        const val DEFAULT_BLOCK_MILLIS = 800L
    }
}
