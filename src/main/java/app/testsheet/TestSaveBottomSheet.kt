package app.testsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.BottomSheetSaveFreeTestBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet shown after a test is saved; closing it by either control reports back through the
 * callback, and edited switches the heading text. A sheet recreated by the system, without its
 * callback, closes itself.
 */
class  TestSaveBottomSheet(callback: TestSaveCallback? = null, val edited: Boolean = false) : BaseBottomSheet() {

    interface TestSaveCallback {
        fun onTestSaved()
    }

    var callback: TestSaveCallback? = callback

    private lateinit var testSaveBinding: BottomSheetSaveFreeTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system, it has no one to tell.
        if (callback == null) dismissAllowingStateLoss()
    }

    companion object

    private fun setupViews() {
        testSaveBinding.ivCloseButton.setOnClickListener {
            dismiss()
            // Dismiss runs first, so the callback fires after the sheet has started closing; both
            // close and share paths report the same event.
            callback?.onTestSaved()
        }

        testSaveBinding.llShareTestLink.setOnClickListener {
            dismiss()
            callback?.onTestSaved()
        }
        // When edited is false the layout's own text stays in place.
        if (edited)
            testSaveBinding.tvAddTest.text = getString(R.string.test_edited_successfully)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.behavior.apply {
            // Peek height is in pixels, but the sheet opens expanded and cannot be dragged, so it
            // rarely shows.
            peekHeight = 400
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        testSaveBinding = BottomSheetSaveFreeTestBinding.inflate(inflater, parent, false)
        with(testSaveBinding) {
            setupViews()
            return root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
