package co.valmera.app.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import kotlin.random.Random

/**
 * The watermark over the org's content: the signed-in user's name and number, moved to a new
 * place inside its parent every few seconds, so a recording of the screen shows who made it.
 * The text and whether it shows are the same for every watermark of the app (set from the
 * org's setting when the home screen opens).
 */
class RevolveTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val handler = Handler(Looper.getMainLooper())

    private val move = object : Runnable {
        override fun run() {
            val parent = parent as? View
            if (parent != null && parent.width > width && parent.height > height) {
                x = Random.nextInt(parent.width - width).toFloat()
                y = Random.nextInt(parent.height - height).toFloat()
            }
            handler.postDelayed(this, MOVE_INTERVAL_MS)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        text = revolveText
        visibility = if (revolveEnabled) View.VISIBLE else View.GONE
        if (revolveEnabled) handler.post(move)
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(move)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val MOVE_INTERVAL_MS = 5000L

        private var revolveText: String = ""
        private var revolveEnabled: Boolean = false

        @JvmStatic
        fun setRevolveText(text: String) {
            revolveText = text
        }

        @JvmStatic
        fun setRevolveEnabled(enabled: Boolean) {
            revolveEnabled = enabled
        }

        @JvmStatic
        fun isRevolveEnabled(): Boolean = revolveEnabled
    }
}
