/*
 * Fills one folder row from a TestFolderListItem and the shared listener. bind sets the name,
 * drawing the part that matches the listener's search query in bold and the primary color, shows
 * or hides the icons by the user's role, and builds a subtitle from the folder and test counts.
 * The options icon opens a popup whose edit and delete choices call back into the listener with
 * the same item, so every action on the row is handled outside the holder.
 */
package app.freetest

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.common.isGreaterThan
import app.common.toVisibleOrGone
import app.freetest.TestFolderAdapter.TestFolderListener
import app.ui.binding.StudyMaterialItemBinding
import co.valmera.app.R
import co.valmera.app.data.model.freeresources.TestFolderListItem

class FolderViewHolder(val binding: StudyMaterialItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(folderItem: TestFolderListItem, listener: TestFolderListener) {
        binding.tvFolderName.text = folderItem.name
        binding.llTags.visibility = View.GONE
        // The options icon depends only on canManageTests, and the chevron depends only on the
        // student flag, so each can show without the other.
        binding.ivOptions.visibility = listener.canManageTests().toVisibleOrGone()
        binding.ivChevronRight.visibility = listener.isCurrentUserStudent().toVisibleOrGone()
        binding.ivOptions.setOnClickListener {
            showFolderMenu(
                folderItem,
                binding.ivOptions,
                listener
            )
        }
        itemView.setOnClickListener { listener.onFolderClick(folderItem) }
        // Highlight the part of the folder name that matches the search query
        listener.getSearchQuery()?.let {
            // The match ignores case character by character, so the index and length line up
            // with the original name. A null name gives -1, so
            // no highlight is drawn.
            val startIndex = folderItem.name?.indexOf(it, ignoreCase = true) ?: -1
            // The end index is exclusive: for the name "Physics Notes" and the query "notes",
            // start is 8 and end is 13, which covers "Notes".
            val endIndex = startIndex + it.length
            if (startIndex != -1) {
                val spannable: Spannable = SpannableString(folderItem.name)
                // The span takes no font family and bold style; a size of -1 leaves the text size
                // unchanged. The single color list pairs an empty state set, which matches every
                // state, with colorPrimary.
                val textAppearanceSpan = TextAppearanceSpan(
                    null,
                    Typeface.BOLD, -1,
                    ColorStateList(
                        arrayOf(intArrayOf()), intArrayOf(
                            binding.getRoot().getContext().getResources()
                                .getColor(R.color.colorPrimary)
                        )
                    ),
                    null
                )
                spannable.setSpan(textAppearanceSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvFolderName.setText(spannable)
            } else {
                binding.tvFolderName.text = folderItem.name
            }
        } ?: run {
            binding.tvFolderName.text = folderItem.name
        }

        // With 2 subfolders and 5 tests, the parts are appended as "2", then folder_holder, then
        // ", 5", then test_with_space. When both counts are zero, the row shows
        // no_content_available instead.
        val secondaryText = StringBuilder("")
        if (folderItem.folderCount.isGreaterThan(0)) {
            secondaryText.append(folderItem.folderCount)
            secondaryText.append(itemView.context.getString(R.string.folder_holder))
        }
        if (folderItem.testCount.isGreaterThan(0)) {
            // The comma is added only when the folder part was written first.
            if (secondaryText.isNotEmpty()) {
                secondaryText.append(", ")
                secondaryText.append(folderItem.testCount)
                secondaryText.append(itemView.context.getString(R.string.test_with_space))
            } else {
                secondaryText.append(folderItem.testCount)
                secondaryText.append(itemView.context.getString(R.string.test_with_space))
            }
        }
        binding.tvFolderOwner.text = if (secondaryText.isEmpty()) itemView.context.getString(
            R.string.no_content_available
        ) else secondaryText.toString()
    }

    private fun showFolderMenu(
        item: TestFolderListItem,
        view: View,
        listener: TestFolderListener
    ) {
        // The popup is anchored to the options icon and uses a two-item menu layout, whose titles
        // are set here.
        PopupMenu(binding.getRoot().context, view).apply {
            menuInflater.inflate(R.menu.menu_two_options, menu)
            menu.findItem(R.id.option_1).setTitle(R.string.edit)
            menu.findItem(R.id.option_2).setTitle(R.string.delete)

            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.option_1 -> {
                        listener.onEditFolder(item)
                    }

                    R.id.option_2 -> {
                        listener.onDeleteFolder(item)
                    }

                }
                // Returning true marks the click as handled for every item id, including ids that
                // neither branch matches.
                true
            }
            show()
        }
    }
}
