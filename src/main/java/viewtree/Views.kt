package viewtree

import android.view.View

/** Shows or hides views (gone when hidden), as the student's tests dashboard calls it. */
object Views {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
