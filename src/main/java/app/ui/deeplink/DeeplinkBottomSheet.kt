/*
 * Shows the deeplink bottom sheet, whose layout comes from BottomSheetDeeplinkBinding and whose
 * utility button opens, through DeeplinkNavigator, a DeeplinkModel with screen UTIL_APP_LAUNCH. A
 * host context implementing DismissListener is captured on attach and told when the sheet is
 * cancelled.
 */
package app.ui.deeplink

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import co.valmera.app.data.model.common.deeplink.DeeplinkModel
import co.valmera.app.utils.DeeplinkNavigator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.BottomSheetDeeplinkBinding

class DeeplinkBottomSheet : BottomSheetDialogFragment() {
    interface DismissListener {
        fun onCancelled()
    }

    private lateinit var binding: BottomSheetDeeplinkBinding
    private var listener: DismissListener? = null

    companion object {
        fun create(deeplink: DeeplinkModel): DeeplinkBottomSheet {
            return DeeplinkBottomSheet()
        }

        @JvmStatic
        private fun ConstraintLayout.launchUtilityApp(view: View) = apply {
            val model = DeeplinkModel().also {
                it.screen = "UTIL_APP_LAUNCH"
            }
            DeeplinkNavigator.openDeeplink(context, model)

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement DismissListener leaves listener null, so onCancel then
        // reports nothing.
        listener = context as? DismissListener
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancelled()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetDeeplinkBinding.inflate(inflater, container, false).apply {
            val rootView = root
            utilityButton.setOnClickListener {
                rootView.launchUtilityApp(it)
            }
        }
        return binding.root
    }


}
