package q8

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet of options (MyBottomSheetDTO: text, icon, id) a screen shows under a name; the
 * option tapped goes to [listener] with that name. [cancelable] says whether a tap outside closes
 * it. The screens make one and show it with showOptions.
 */
class OptionsBottomSheet(
    private val fragmentManager: FragmentManager,
    private val listener: BottomSheetItemListener,
    private val cancelable: Boolean
) {
    private var dialog: BottomSheetDialog? = null

    fun showOptions(options: List<MyBottomSheetDTO>, from: String?) {
        val host = listener as? Fragment ?: fragmentManager.fragments.firstOrNull() ?: return
        val context = host.requireContext()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(0, 24, 0, 24) }
        options.forEach { option ->
            list.addView(TextView(context).apply {
                text = option.name
                option.icon?.let { setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0) }
                compoundDrawablePadding = 24
                setPadding(48, 32, 48, 32)
                setOnClickListener { listener.onBottomSheetItemClick(option, from) }
            })
        }
        dialog?.dismiss()
        dialog = BottomSheetDialog(context).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(cancelable)
            setContentView(list)
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
