/*
 * Removes the batch's external link by posting an empty URL for the current batch code as a
 * non-edit; cancelling does nothing.
 */
package app.studymaterial

import app.dialog.ConfirmDialog

class DeleteLinkCallback(private val fragment: StudyMaterialFragment) : ConfirmDialog.Listener {

    override fun onCancel(which: Int) {
    }

    override fun onConfirm(which: Int) {
        fragment.viewModel.postStudyMaterial(fragment.batchModel?.batchCode, "", false)
    }
}
