/*
 * Renders one folder row: its tags, owner, name with the search match bolded, and an options icon.
 * A tap on the row goes to listener.onFolderOpen, and the options popup sends edit or delete to
 * the listener, so this holder only shows data and forwards actions.
 */
package app.studymaterial

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.toVisibleOrGone
import app.ui.binding.StudyMaterialItemBinding
import co.valmera.app.R
import co.valmera.app.data.model.freeresources.FolderModel
import co.valmera.app.utils.StringUtils2

class FolderViewHolder(private val binding: StudyMaterialItemBinding, private val listener: ResourcesAdapter.ResourceActionListener?) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        resource: FolderModel,
        query: String?,
        showOptions: Boolean
    ) {
        // Whether the tags block shows follows listener.canEdit, evaluated on each bind.
        binding.llTags.visibility = listener?.canEdit().toVisibleOrGone()
        binding.tvTags.text = StringUtils2.formatTags(resource.tags)

        binding.tvFolderOwner.text =
            binding.root.context.getString(R.string.by_person, resource.createdByName)

        // Matching is case-insensitive on the folder name and only the first occurrence is bolded.
        // Example: name "Physics Notes" and query "notes" give start 8 and end 13. No match or a
        // null query shows the plain name.
        query?.let { str ->
            val startIndex = resource.name.lowercase().indexOf(str.lowercase())
            val endIndex = startIndex + str.length
            if (startIndex != -1) {
                val spannableString = SpannableString(resource.name)
                val colorStateList = ColorStateList(
                    arrayOf(intArrayOf()),
                    intArrayOf(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
                )
                spannableString.setSpan(
                    TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null),
                    startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvFolderName.text = spannableString
            } else {
                binding.tvFolderName.text = resource.name
            }
        } ?: run {
            binding.tvFolderName.text = resource.name
        }

        // The click listener is set even when the icon is hidden, so onOptionsClick checks
        // showOptions again before opening the menu.
        binding.ivOptions.visibility = showOptions.toVisibleOrGone()

        binding.ivOptions.setOnClickListener {
            onOptionsClick(showOptions, resource, it)
        }

        itemView.setOnClickListener {
            onFolderClick(resource, it)
        }
    }

    private fun onOptionsClick(
        showOptions: Boolean,
        resource: FolderModel,
        view: View
    ) {
        if (showOptions) {
            showPopupMenu(binding.root.context, resource, binding.ivOptions)
        }
    }

    private fun onFolderClick(resource: FolderModel, view: View) {
        listener?.onFolderOpen(resource)
    }

    private fun showPopupMenu(context: Context, resource: FolderModel, iv: View) {
        val popupMenu = PopupMenu(context, iv)
        // The two-option menu is retitled edit and delete. onMenuItemClick maps option_1 to edit
        // and option_2 to delete.
        popupMenu.menuInflater.inflate(R.menu.menu_two_options, popupMenu.menu)
        popupMenu.menu.findItem(R.id.option_1).setTitle(R.string.edit)
        popupMenu.menu.findItem(R.id.option_2).setTitle(R.string.delete)

        popupMenu.setOnMenuItemClickListener { menuItem ->
            onMenuItemClick(resource, menuItem)
        }
        popupMenu.show()
    }

    private fun onMenuItemClick(
        resource: FolderModel,
        menuItem: MenuItem
    ): Boolean {
        if (menuItem.itemId == R.id.option_1) listener?.onFolderEdit(resource)
        else if (menuItem.itemId == R.id.option_2) listener?.onFolderDelete(resource)
        // Returns true for every item, so each click counts as consumed, including ids it does not
        // handle.
        return true
    }
}
