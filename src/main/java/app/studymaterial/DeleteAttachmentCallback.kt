/*
 * Confirms or cancels deleting one attachment. The right button asks the fragment's presenter to
 * delete the attachment given at construction and then closes the dialog. The left button only
 * closes it.
 */
package app.studymaterial

import co.valmera.app.data.model.notices.history.Attachment
import app.dialog.MessageDialogFragment
import app.listener.MessageDialogCallback

class DeleteAttachmentCallback(
    private val dialog: MessageDialogFragment,
    private val fragment: StudyMaterialFragment,
    private val attachment: Attachment
) : MessageDialogCallback {

    override fun onRightClick() {
        fragment.viewModel.deleteAttachment(attachment)
        dialog.dismiss()
    }

    override fun onLeftClick() {
        dialog.dismiss()
    }
}
