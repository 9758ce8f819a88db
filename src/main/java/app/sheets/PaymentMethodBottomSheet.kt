/*
 * Presents the supplied gateway methods in a bottom sheet that can't be cancelled, and reports the
 * outcome to a PaymentMethodView. Choosing a method closes the sheet and calls hideGatewayMethods,
 * then passes the chosen model to showGatewayMethod. The close button and the back key close it
 * with hideGatewayMethods alone. When the list is null no adapter is created and closing is the
 * only action left.
 */
package app.sheets

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.wellenia.PaymentMethodView
import app.renravex.GatewayMethodAdapter
import app.ui.binding.SelectPaymentMethodBinding
import co.valmera.app.data.model.bundlerecommendation.GatewayMethodModel
import co.valmera.app.ui.base.BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList

class PaymentMethodBottomSheet(
    private val paymentMethodCallback: PaymentMethodView,
    private val paymentMethods: ArrayList<GatewayMethodModel>?,
) : BaseBottomSheet() {

    companion object

    private lateinit var binding: SelectPaymentMethodBinding
    /**
     * Assigned only when paymentMethods is non-null, so it stays uninitialised for a null list.
     */
    private lateinit var adapter: GatewayMethodAdapter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Cancel, outside-touch dismissal and dragging are off, so every exit runs closeWithCancel
        // and informs the callback.
        dialog.setCancelable(false)
        dialog.setOnKeyListener { di, keyCode, event ->
            handleBackKey(di, keyCode, event)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.behavior.apply {
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectPaymentMethodBinding.inflate(inflater, container, false)
        setupRecycler()
        return binding.root
    }

    private fun setupRecycler() {
        binding.rvPaymentMethod.also {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(activity)
        }
        paymentMethods?.let {
            // The click handler closes first, so the view receives hideGatewayMethods before
            // showGatewayMethod for the picked model.
            adapter = GatewayMethodAdapter(it) { model ->
                closeWithCancel()
                paymentMethodCallback.showGatewayMethod(model)
            }
            binding.rvPaymentMethod.adapter = adapter
        }

        binding.closeButton.setOnClickListener { _ ->
            closeWithCancel()
        }
    }

    private fun handleBackKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Returning true consumes back so the dialog's default handling doesn't run; other
            // keys return false.
            KeyEvent.KEYCODE_BACK -> {
                closeWithCancel()
                true
            }
            else -> false
        }
    }

    /**
     * Common exit path: dismisses the sheet and tells the view to hide its gateway methods.
     */
    private fun closeWithCancel() {
        dismiss()
        paymentMethodCallback.hideGatewayMethods()
    }
}
