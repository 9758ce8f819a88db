/*
 * Handles the external-link input dialog. On confirm, a non-empty URL is recorded as an analytics
 * event for tutors and posted for the fragment's current batch code, with isEdit marking the post
 * as an edit or an add. The dialog's prefill is then cleared and the dialog closed. Cancel also
 * clears the prefill before dismissing.
 */
package app.studymaterial

import app.common.isNotEmpty
import app.dialog.InputDialogFragment
import app.listener.DialogCallback

class ExternalLinkCallback(
    private val dialog: InputDialogFragment,
    private val fragment: StudyMaterialFragment,
    private val isEdit: Boolean
) : DialogCallback {

    override fun onCancel(input: String) {
        dialog.setPreFillMessage("")
        dialog.dismiss()
    }

    override fun onConfirm(input: String) {
        // An empty input does nothing, so the dialog stays open until a URL is entered or the
        // dialog is cancelled.
        if (input.isNotEmpty()) {
            if (fragment.viewModel.isCurrentUserTutor()) {
                fragment.trackEvent("batch_study_material_added", "Add External Link")
            }
            fragment.viewModel.postStudyMaterial(fragment.batchModel?.batchCode, input, isEdit)
            dialog.setPreFillMessage("")
            dialog.dismiss()
        }
    }
}
