/*
 * Shows an inflated layout as a focusable drop-down popup next to an anchor view and reports taps
 * on its items to a listener. The layout's root must be a ConstraintLayout. Each of its direct
 * children gets a click handler that passes the child's id to onItemClick and then dismisses the
 * popup, which calls onDismiss through the window's dismiss listener. show and showWithOffset
 * measure the content before placing it. findChildById and its two aliases search only direct
 * children by id.
 */
package scroll

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import co.valmera.app.utils.ViewUtils

class CouponPopup(layoutResId: Int, private val anchorView: View, private val listener: PopupItemClickListener) {

    interface PopupItemClickListener {
        fun onItemClick(itemId: Int)
        fun onDismiss()
    }

    /** The same listener under the name the live class's chat and people lists use. */
    interface Listener : PopupItemClickListener

    /**
     * Inflated with a null root, so the root's own layout params are dropped and the window's
     * WRAP_CONTENT sizes apply instead.
     */
    private var contentView: View? = (anchorView.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(layoutResId, null)
    private var popupWindow: PopupWindow? = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

    init {
        popupWindow?.elevation = 10f

        // The cast throws if the layout root is not a ConstraintLayout. Only direct children get
        // handlers, so a view nested deeper does not report clicks.
        val layout = contentView as ConstraintLayout
        for (i in 0 until layout.childCount) {
            layout.getChildAt(i).setOnClickListener {
                handleItemClick(it)
            }
        }

        popupWindow?.setOnDismissListener {
            handleDismiss()
        }
    }

    private fun handleItemClick(view: View) {
        // onItemClick runs before the dismiss, so a listener sees the item click first and
        // onDismiss afterwards.
        listener.onItemClick(view.id)
        popupWindow?.dismiss()
    }

    private fun handleDismiss() {
        listener.onDismiss()
    }

    fun findChildById(itemId: Int): View? {
        val layout = contentView as ConstraintLayout
        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)
            if (itemId == child.id) {
                return child
            }
        }
        return null
    }

    fun show() {
        // Measuring with UNSPECIFIED specs makes the content report its natural size before it is
        // placed.
        popupWindow?.contentView?.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        popupWindow?.let {
            // showAsDropDown puts the popup below the anchor's bottom; shifting up by the anchor's
            // height aligns its top with the anchor's top. Example: a 120px-tall anchor gives a y
            // offset of -120, with x moved 50dp to the right.
            it.showAsDropDown(anchorView, ViewUtils.dpToPx(50f), -anchorView.height)
        }
    }

    fun showWithOffset(xOff: Float, yOff: Float) {
        popupWindow?.contentView?.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        popupWindow?.let {
            // xOff and yOff are in dp. yOff is measured from the anchor's top; a negative value
            // lifts the popup above it.
            it.showAsDropDown(anchorView,ViewUtils.dpToPx(xOff), -anchorView.height + ViewUtils.dpToPx(yOff))
        }
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    /**
     * Same search as findChildById under another name; it returns null when no direct child has
     * the id.
     */
    fun findItemView(itemId: Int): View? = findChildById(itemId)

    fun findViewById(itemId: Int): View? = findChildById(itemId)
}
