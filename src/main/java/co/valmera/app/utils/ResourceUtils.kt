package co.valmera.app.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object ResourceUtils {

    /** A fresh copy of the drawable, so changing its colour does not change other users of it. */
    @JvmStatic
    fun getDrawable(resId: Int, context: Context): Drawable? {
        return ContextCompat.getDrawable(context, resId)?.mutate()
    }
}
