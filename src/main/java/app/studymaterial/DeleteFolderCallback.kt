/*
 * Confirms or cancels deleting one folder. The right button sends only the folder's id to the
 * fragment's presenter for deletion and then closes the dialog. The left button only closes it.
 */
package app.studymaterial

import co.valmera.app.data.model.freeresources.FolderModel
import app.dialog.MessageDialogFragment
import app.listener.MessageDialogCallback

class DeleteFolderCallback(
    private val dialog: MessageDialogFragment,
    private val fragment: StudyMaterialFragment,
    private val folderModel: FolderModel
) : MessageDialogCallback {

    override fun onRightClick() {
        fragment.viewModel.deleteFolder(folderModel.id)
        dialog.dismiss()
    }

    override fun onLeftClick() {
        dialog.dismiss()
    }
}
