package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import app.ui.binding.BottomSheetOptionBinding
import co.valmera.app.ui.common.bottomSheet.MyBottomSheetDTO
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shows a list of options (text and icon) in a bottom sheet over the screen of [fragmentManager];
 * a tapped option closes the sheet and goes to [callbacks] with the sheet's tag.
 */
class MyBottomSheet(
    private val fragmentManager: FragmentManager,
    private val callbacks: PermissionCallbacks
) {

    fun showOptions(options: ArrayList<MyBottomSheetDTO>, tag: String?) {
        if (fragmentManager.isStateSaved) return
        val sheet = OptionsSheet()
        sheet.options = options
        sheet.callbacks = callbacks
        sheet.show(fragmentManager, tag)
    }

    /** The sheet itself: one row per option. */
    class OptionsSheet : BottomSheetDialogFragment() {
        var options: List<MyBottomSheetDTO> = emptyList()
        var callbacks: PermissionCallbacks? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Made again by the system, it has no options nor anyone to tell.
            if (callbacks == null) dismissAllowingStateLoss()
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val list = LinearLayout(inflater.context)
            list.orientation = LinearLayout.VERTICAL
            options.forEach { option ->
                val row = BottomSheetOptionBinding.inflate(inflater, list, true)
                row.tvOptionTitle.text = option.name
                option.icon?.let { row.ivOptionIcon.setImageResource(it) }
                row.root.setOnClickListener {
                    dismiss()
                    callbacks?.onBottomSheetItemClick(option, tag)
                }
            }
            return list
        }
    }
}
