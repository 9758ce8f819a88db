/*
 * Bottom sheet with a title, a description and a close-app button that the user cannot simply
 * dismiss. onCreateView inflates the binding, and onViewCreated then fills in the texts and wires
 * the clicks. onCreateDialog builds a BottomSheetDialog that cannot be cancelled, dragged or
 * closed by an outside touch, and it opens fully expanded. The back arrow and the hardware back
 * key both dismiss the sheet and then call onBackPress. The action button only calls
 * onActionButtonClick and leaves dismissing the sheet to that callback.
 */
package factories

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.binding.UnableToLoginBinding

import co.valmera.app.R
import co.valmera.app.ui.base.BaseBottomSheet

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class CloseAppDialog(
    private val title: String,
    private val description: String,
    private val onBackPress: () -> Unit,
    private val onActionButtonClick: () -> Unit
) : BaseBottomSheet() {

    lateinit var binding: UnableToLoginBinding

    companion object


    private fun setupViews() {
        // Returns without doing anything if called before onCreateView has set the binding.
        if (!this::binding.isInitialized) return

        with(binding) {
            tvTitle.text = title
            tvDesc.text = description
            btnAction.text = getString(R.string.close_app)

            ivBack.setOnClickListener {
                onCloseAppClick(it)
            }

            btnAction.setOnClickListener {
                onActionButtonClicked(it)
            }
        }
    }

    private fun onCloseAppClick(view: View) {
        dismissAllowingStateLoss()
        onBackPress.invoke()
    }

    private fun onActionButtonClicked(view: View) {
        onActionButtonClick.invoke()
    }

    /**
     * Returns true only for the back key, so the dialog consumes that key. Every other key returns
     * false and keeps its default handling.
     */
    private fun handleBackKey(di: DialogInterface?, i: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (i == KeyEvent.KEYCODE_BACK) {
            dismissAllowingStateLoss()
            onBackPress.invoke()
            handled = true
        }
        return handled
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return BottomSheetDialog(requireContext(), theme).apply {
            // With cancel disabled, back does not close the dialog on its own, so the key listener
            // below is what handles back.
            setCancelable(false)
            setOnKeyListener { di, i, event ->
                handleBackKey(di, i, event)
            }
            setCanceledOnTouchOutside(false)
            behavior.apply {
                this.isDraggable = false
                // Starting expanded, with dragging off, means the sheet is fully shown and cannot
                // be swiped down.
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UnableToLoginBinding.inflate(inflater, container, false)
        return binding.root
    }
}
