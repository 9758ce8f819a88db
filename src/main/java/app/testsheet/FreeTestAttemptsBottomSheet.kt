/*
 * Shows a number field for the attempt count with an unlimited checkbox, and hands the field's
 * text to FreeTestBottomSheetCallback.onAttemptsSaved on save. onCreateView inflates the binding
 * and only then runs setupViews, which reads it through the lateinit field. setupViews fills the
 * field from attemptsText and picks the input type from whether that text means unlimited. It then
 * wires the checkbox to swap between number entry and the unlimited word, and wires save and close
 * to dismiss the sheet.
 */
package app.testsheet

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common.hideKeyboard
import app.common.isNotEmpty
import app.ui.binding.AttemptCountBinding
import co.valmera.app.R
import co.valmera.app.ui.base.BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Collects an attempt count or the unlimited choice; attemptsText seeds the field and is returned
 * as typed on save. A sheet recreated by the system, without its callback, closes itself.
 */
class FreeTestAttemptsBottomSheet(freeTestBottomSheetCallback: FreeTestBottomSheetCallback? = null, var attemptsText: String = "") : BaseBottomSheet() {

    /**
     * This is public and mutable, so it can be set after construction. Save calls it with a safe
     * call, so when it is null the report is skipped.
     */
    var callback: FreeTestBottomSheetCallback? = freeTestBottomSheetCallback

    private lateinit var binding: AttemptCountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the system, it has no one to tell.
        if (callback == null) dismissAllowingStateLoss()
    }

    companion object

    private fun setupViews() {

        // Only a non-empty attemptsText is written, so an empty one leaves the field as the layout
        // defines it.
        attemptsText.run {
            if (isNotEmpty()) {
                binding.attemptsInput.setText(this)
            }
        }
        // Either the plain word or the localized string counts as unlimited, compared without
        // case. A value saved from the checkbox in any locale therefore reopens ticked, with
        // TYPE_NULL, which accepts no typed input.
        if (attemptsText.equals("unlimited", ignoreCase = true) ||
            attemptsText.equals(getString(R.string.unlimited), ignoreCase = true)) {
            binding.attemptsInput.inputType = InputType.TYPE_NULL
            binding.unlimitedCheckBox.isChecked = true
        } else {
            binding.attemptsInput.inputType = InputType.TYPE_CLASS_NUMBER
            binding.unlimitedCheckBox.isChecked = false
        }

        binding.unlimitedCheckBox.setOnClickListener {
            if (binding.unlimitedCheckBox.isChecked) {
                binding.attemptsInput.inputType = InputType.TYPE_NULL
                // The localized unlimited string is written here; it is matched on entry
                // alongside the plain "unlimited".
                binding.attemptsInput.setText(getString(R.string.unlimited))
            } else {
                binding.attemptsInput.inputType = InputType.TYPE_CLASS_NUMBER
                // Unticking removes the unlimited word, so the number field starts empty.
                binding.attemptsInput.setText("")
            }
            hideKeyboard(binding.attemptsInput)
        }

        binding.saveButton.setOnClickListener {
            // The raw text goes out unchecked: it may be empty, a number or the unlimited word.
            // The sheet is dismissed whether or not a callback is set.
            callback?.onAttemptsSaved(binding.attemptsInput.text.toString())
            dismiss()
        }

        binding.closeButton.setOnClickListener {
            dismiss()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.behavior.apply {
            // The sheet opens expanded and cannot be dragged.
            peekHeight = 400
            isDraggable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return bottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AttemptCountBinding.inflate(inflater, parent, false)
        with(binding) {
            setupViews()
            return root
        }
    }
}
