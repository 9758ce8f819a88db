package app.studymaterial

import co.valmera.app.data.model.notices.history.Attachment
import app.dialog.MessageDialogFragment
import qb.MessageDialogListener

/**
 * Confirms deletion of one attachment; the list reloads when the presenter reports success.
 */
class DeleteAttachmentCallback(
    private val dialog: MessageDialogFragment,
    private val fragment: StudyMaterialFragment,
    private val attachment: Attachment
) : MessageDialogListener {

    /**
     * Deletion is handed to the presenter before the dialog closes.
     */
    override fun onConfirm() {
        fragment.viewModel.deleteAttachment(attachment)
        dialog.dismiss()
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
