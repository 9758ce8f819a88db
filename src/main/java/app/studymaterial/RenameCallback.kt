/*
 * Applies a rename from the input dialog. The typed base name is joined back to the extension that
 * the fragment split off, and the request carries the adapter position so that only that row is
 * updated.
 */
package app.studymaterial

import co.valmera.app.data.model.notices.history.Attachment
import app.dialog.InputDialogFragment
import app.listener.DialogCallback

class RenameCallback(
    private val dialog: InputDialogFragment,
    private val fragment: StudyMaterialFragment,
    private val attachment: Attachment,
    private val extension: String,
    private val position: Int
) : DialogCallback {

    override fun onCancel(input: String) {
        dialog.setPreFillMessage("")
        dialog.dismiss()
    }

    override fun onConfirm(input: String) {
        // The extension keeps its leading dot, so typing "summary" for ".pdf" sends "summary.pdf".
        // An empty input sends only the extension.
        val newName = input + extension
        // An attachment without an id is sent as -1.
        fragment.viewModel.renameAttachment(attachment.id ?: -1, newName, position)
        dialog.dismiss()
    }
}
