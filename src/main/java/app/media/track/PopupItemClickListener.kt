/*
 * Click handler for the options in a popup window. It recolours every TextView in the popup's
 * options container white and marks the clicked one in the primary colour. It then turns the view
 * id into a position and passes the data for that position to the action.
 */
package app.media.track

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import app.ui.binding.PopupBinding
import co.valmera.app.R
import androidx.core.content.ContextCompat

class PopupItemClickListener(
    private val dataProvider: (position: Int) -> Any?,
    private val action: (any: Any?) -> Unit,
    private val idOffset: Int,
    private val popupWindow: PopupWindow?
) : View.OnClickListener {

    private var popupBinding: PopupBinding? = null

    init {
        // With no popup window or content view there is no binding, so clicks skip the
        // highlighting but still fire the action.
        popupBinding = popupWindow?.contentView?.let { PopupBinding.bind(it) }
    }

    private fun highlightChildren(v: View) {
        val list = mutableListOf<View>()
        popupBinding?.optionsContainer?.let {
            for (index in 0 until it.childCount) {
                val view = it.getChildAt(index)
                if (view is TextView)
                    list.add(view)
            }
            // A clicked view that is not a TextView only resets the others to white.
            highlightItems(v as? TextView, list)
        }
    }

    private fun highlightItems(selectedItem: TextView?, adapteredList: List<View>) {
        adapteredList.forEach {
            it as TextView
            val spannableUpdatedString = SpannableString(it.text)
            val specgry = ForegroundColorSpan(ContextCompat.getColor(it.context, R.color.white))
            spannableUpdatedString.setSpan(specgry, 0, spannableUpdatedString.length, 0)
            it.text = spannableUpdatedString
        }
        selectedItem?.let {
            val spannableUpdatedString = SpannableString(it.text)
            val spgry =
                ForegroundColorSpan(ContextCompat.getColor(it.context, R.color.colorPrimary))
            spannableUpdatedString.setSpan(spgry, 0, it.text.length, 0)
            it.text = spannableUpdatedString
        }

    }

    override fun onClick(v: View?) {
        v ?: return
        highlightChildren(v)
        // The position is the view id minus idOffset: with idOffset 100, a view with id 103 asks
        // dataProvider for position 3.
        val actionId = v.id - idOffset
        action.invoke(dataProvider.invoke(actionId))
    }
}
