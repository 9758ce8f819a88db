/*
 * Stroke settings for drawing; defaults are opaque black (alpha 255) at width 8.
 */
package app.drawing

import android.graphics.Color
import androidx.annotation.ColorInt

data class PaintOptions(
    @ColorInt var color: Int = Color.BLACK,
    var strokeWidth: Float = 8f,
    var alpha: Int = 255,
    val isEraserOn: Boolean = false
)
