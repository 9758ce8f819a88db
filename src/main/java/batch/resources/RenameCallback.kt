/*
 * Handles the rename input dialog for one resource at a given list position. Cancel clears the
 * pre-filled text and closes the dialog, while Confirm sends a non-blank name to the view model.
 */
package batch.resources

import app.listener.DialogCallback
import app.dialog.InputDialogFragment
import co.valmera.app.R
import co.valmera.app.data.model.resources.ResourceItem

class RenameCallback(private val dialog:InputDialogFragment, private val fragment: ResourcesFragment, private val item:ResourceItem, private val position:Int):
    DialogCallback {
    override fun onCancel(text: String) {
        dialog.setPreFillMessage("")
        dialog.dismiss()
    }

    override fun onConfirm(text: String) {
        // Empty or whitespace-only text keeps the dialog open and shows a message.
        if(text.isNotBlank()){
            val viewModel = fragment.viewModel
            // isFreeResource picks which rename call receives the id, the new text and the
            // position given at construction.
            if(viewModel.isFreeResource){
                viewModel.renameFreeResource(item.id,text,position)
            }
            else{
                viewModel.renameBatchVideo(item.id,text,position)
            }
            dialog.dismiss()
        }
        else{
            fragment.showMessage(fragment.getString(R.string.enter_valid_name))
        }
    }
}
