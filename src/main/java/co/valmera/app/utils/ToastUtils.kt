package co.valmera.app.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Toast

/**
 * Short messages shown where the user looks: a toast placed below a view.
 */
object ToastUtils {

    fun makeToast(context: Context, text: String): PlacedToast = PlacedToast(Toast.makeText(context, text, Toast.LENGTH_SHORT))

    class PlacedToast(private val toast: Toast) {
        /** Shows the toast just below [anchor]. */
        fun showBelow(anchor: View) {
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            toast.setGravity(Gravity.TOP or Gravity.START, location[0], location[1] + anchor.height)
            toast.show()
        }
    }
}
