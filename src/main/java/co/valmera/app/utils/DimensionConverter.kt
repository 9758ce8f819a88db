package co.valmera.app.utils

import android.content.res.Resources

/**
 * Converts sizes given in dp into pixels at the screen's density (the share card's capture size).
 */
object DimensionConverter {

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
