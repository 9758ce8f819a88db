/*
 * Renders one folder row in the resources list and sends its taps to the adapter's listener. bind
 * fills in the tags, owner and name, bolding any search match, and shows the options icon only
 * when isShowingMenu is set. The icon opens showOptionsMenu, whose Edit and Delete entries report
 * the folder back through the listener, as the row click does.
 */
package batch.resources

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.common.isNotBlank
import app.common.toVisibleOrGone
import app.ui.binding.StudyMaterialItemBinding
import co.valmera.app.R
import co.valmera.app.data.model.freeresources.FolderModel
import co.valmera.app.utils.StringUtils2

class FolderViewHolder(val binding:StudyMaterialItemBinding):RecyclerView.ViewHolder(binding.root) {
    fun bind(folderModel: FolderModel,listener: ResourceAdapter.Listener, isTutorMode: Boolean, isShowingMenu:Boolean) {
        // The tags row depends only on the listener's permission check, not on whether the folder
        // has any tags.
        binding.llTags.visibility = listener.canManageContent().toVisibleOrGone()
        binding.tvTags.text = StringUtils2.formatTags(folderModel.tags)
        // The owner line is hidden when createdByName is blank, but its text is still set from the
        // by_person template.
        binding.tvFolderOwner.visibility = folderModel.createdByName.isNotBlank().toVisibleOrGone()
        binding.tvFolderOwner.text = binding.root.context.getString(R.string.by_person, folderModel.createdByName)
        val query = listener.getSearchQuery()
        if (query!=null) {
            // Highlight the first match of the search query in the folder name
            val startPos: Int =
                folderModel.name.indexOf(query, ignoreCase = true)
            // endPos is only used when a match exists. For example, name "Physics Notes" with
            // query "notes" gives startPos 8 and endPos 13, which covers "Notes". An empty query
            // matches at 0 and gives a zero-length span, so nothing is styled.
            val endPos: Int = startPos + query.length
            if (startPos != -1) {
                val spannable: Spannable = SpannableString(folderModel.name)
                val colorStateList =
                    ColorStateList(arrayOf(intArrayOf()), intArrayOf(binding.root.context.resources.getColor(R.color.colorPrimary)))
                // The null family and size -1 leave those attributes unchanged, so only the bold
                // style and the colour apply.
                val highlightSpan = TextAppearanceSpan(
                    null,
                    Typeface.BOLD,
                    -1,
                    colorStateList,
                    null
                )
                spannable.setSpan(highlightSpan, startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvFolderName.text = spannable
            } else {
                binding.tvFolderName.text = folderModel.name
            }
        } else {
            binding.tvFolderName.text = folderModel.name

        }

        if(isShowingMenu) {
            binding.ivOptions.visibility = View.VISIBLE
            binding.ivOptions.setOnClickListener {
                showOptionsMenu(folderModel, binding.ivOptions, listener)
            }
        }
        else{
            binding.ivOptions.visibility = View.GONE
        }
        binding.root.setOnClickListener {
            listener.onFolderOpen(folderModel)
        }
    }

    fun showOptionsMenu(model: FolderModel, view: View, listener:ResourceAdapter.Listener) {
        val menu= PopupMenu(binding.root.context, view)
        menu.menuInflater.inflate(R.menu.menu_two_options, menu.menu)
        menu.menu.findItem(R.id.option_1).setTitle(R.string.edit)
        menu.menu.findItem(R.id.option_2).setTitle(R.string.delete)
        menu.setOnMenuItemClickListener {
            if(it.itemId == R.id.option_1){
              listener.onFolderEdit(model)
            }else if(it.itemId == R.id.option_2){
                listener.onFolderDelete(model)
            }
            // Returning true marks the click as consumed for every item, including ids not matched
            // above.
            true
        }
        menu.show()
    }
}
