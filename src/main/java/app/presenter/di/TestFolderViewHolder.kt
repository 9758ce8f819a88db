/*
 * Binds one test-folder row: it shows the folder name and a preview label, and hides the attempt,
 * timing, share and menu views. A row click opens the preview's deeplink when there is one. The
 * radio button sends its adapter position to a callback, and the caller keeps track of which
 * position is selected.
 */
package app.presenter.di

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FreeTestBinding
import co.valmera.app.data.model.freeresources.TestFolderListItem
import co.valmera.app.utils.DeeplinkNavigator

class TestFolderViewHolder(
    val binding: FreeTestBinding,
    private val onRBClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(listItem: TestFolderListItem, selectedPosition: Int) {
        with(binding) {
            tvTestTitle.text = listItem.name
            tvAttemptsAllowed.visibility = View.GONE
            tvAttempts.visibility = View.GONE
            tvTestTime.visibility = View.GONE
            ivShare.visibility = View.GONE
            ivMoreOptions.visibility = View.GONE
            tvPreviewTest.visibility = View.VISIBLE
            rbSelectTest.visibility = View.VISIBLE
            // The radio button is checked only when this row's current adapter position equals the
            // position passed in, so rows must be rebound whenever the selection moves.
            rbSelectTest.isChecked = (adapterPosition == selectedPosition)
            itemView.setOnClickListener {
                listItem.testPreview?.let { preview ->
                    preview.deeplink?.let { deeplink -> DeeplinkNavigator.openDeeplink(itemView.context, deeplink, null) }
                }
            }
            rbSelectTest.setOnClickListener {
                onRBClick(adapterPosition)
            }
        }
    }
}
