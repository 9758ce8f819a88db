/*
 * Handles a two-button confirmation for one resource: the right button asks the fragment's view
 * model to flip the item's active status from isActive, and either button closes the dialog.
 */
package batch.resources

import app.listener.MessageDialogCallback
import app.dialog.MessageDialogFragment
import co.valmera.app.data.model.resources.ResourceItem

class ConfirmCallback(private val dialog: MessageDialogFragment, private val fragment: ResourcesFragment, private val item:ResourceItem, private val isActive:Boolean):
    MessageDialogCallback {

    override fun onRightClick() {
        val viewModel = fragment.viewModel
        viewModel.updateVideoActiveStatus(item.id,!isActive)
        dialog.dismiss()
    }

    override fun onLeftClick() {
        dialog.dismiss()
    }
}
