package app.studymaterial

import app.common.isNonEmpty
import app.dialog.InputDialogFragment
import qb.InputDialogListener

/**
 * Saves the external study material link from the input dialog, as a new link or an edit.
 */
class ExternalLinkCallback(
    private val dialog: InputDialogFragment,
    private val fragment: StudyMaterialFragment,
    private val isEdit: Boolean
) : InputDialogListener {

    override fun onCancel(input: String) {
        dialog.setInputText("")
        dialog.dismiss()
    }

    override fun onConfirm(input: String) {
        // Blank input does nothing and leaves the dialog open; removing a link goes through
        // DeleteLinkCallback.
        if (input.isNonEmpty()) {
            if (fragment.viewModel.isCurrentUserTutor()) {
                fragment.trackEvent("batch_study_material_added", "Add External Link")
            }
            fragment.viewModel.saveStudyMaterialLink(fragment.batchModel?.batchCode, input, isEdit)
            dialog.setInputText("")
            dialog.dismiss()
        }
    }
}
