/*
 * Renders one resource row: thumbnail, title, tags, author, live or duration labels and, outside
 * tutor mode, a hidden-state label, then decides which option controls appear. Several listener
 * checks set the same views in turn, so later ones win: bulk mode is checked last and forces the
 * options layout and share icon visible while hiding the options icon. The options popup mixes
 * items added in code with one inflated item and reports each choice through the listener, using
 * the holder's current adapter position for renames.
 */
package batch.resources

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.isNotBlank
import app.common.toVisibleOrGone
import app.ui.binding.ResourceItemBinding
import co.valmera.app.R
import co.valmera.app.data.model.resources.ResourceItem
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.ErrorLogger
import co.valmera.app.utils.StringUtils2
import co.valmera.app.utils.VideoConstants
import co.valmera.app.utils.ViewUtils

class ResourceViewHolder(val binding: ResourceItemBinding):RecyclerView.ViewHolder(binding.root) {
    fun bind(resourceItem: ResourceItem, listener: ResourceAdapter.Listener, isTutorMode: Boolean, isShowingMenu: Boolean) {
        // The thumbnail URL is loaded together with a black colour drawable.
        ViewUtils.loadImage(binding.thumbnailImage,resourceItem.thumbnailUrl,
            ColorDrawable(ContextCompat.getColor(binding.root.context,
                R.color.black)))
        binding.titleText.text = resourceItem.title
        binding.tagsText.text = StringUtils2.formatTags(resourceItem.tags)
        if(resourceItem.createdByName.isNotBlank()) {
            binding.videoByText.visibility = View.VISIBLE
            // The author line joins the by string and the name directly, with no separator added
            // here.
            binding.videoByText.text = binding.root.context.getString(R.string.by)+resourceItem.createdByName
        }
        else{
            binding.videoByText.visibility = View.GONE
        }
        // A live item shows the live label and never a duration. Otherwise the duration appears
        // only when it is non-null and non-empty.
        if(resourceItem.isLive==AppConstants.YesNo.YES.value) {
            binding.liveText.visibility = View.VISIBLE
            binding.durationText.visibility = View.GONE
        } else{

            val duration = resourceItem.duration
            if(duration!=null && duration.isNotEmpty()){
               binding.durationText.text = listener.formatDuration(resourceItem.duration)
                binding.durationText.visibility = View.VISIBLE
            }
            else{
                binding.durationText.visibility = View.GONE
            }
            binding.liveText.visibility = View.GONE
        }
        // In tutor mode inactiveText is left untouched, so it keeps whatever state the view
        // already had.
        if(!isTutorMode){
            if (resourceItem.isHidden==AppConstants.YesNo.YES.value) {
                binding.inactiveText.visibility = View.VISIBLE
            } else {
                binding.inactiveText.visibility = View.GONE
            }
        }

        if(listener.isCurrentUserTutor() && isShowingMenu){
            binding.videoOptionsLayout.visibility = View.VISIBLE
        } else{
            binding.videoOptionsLayout.visibility = View.GONE
        }

        // EXO_HOSTED resources never get the options icon, whatever canShowOptions returns.
        if(listener.canShowOptions() && resourceItem.type!= VideoConstants.HostType.EXO_HOSTED.type){
            binding.videoOptionsIcon.visibility = View.VISIBLE

            binding.videoOptionsIcon.setOnClickListener {
                showOptionsMenu(resourceItem,binding.videoOptionsIcon,  listener,isTutorMode)
            }
        }else{
            binding.videoOptionsIcon.visibility = View.GONE

        }
        binding.cardView.setOnClickListener{
            listener.onResourceClick(resourceItem)
        }

        // This runs after the checks above, so in bulk mode it overrides their visibility choices.
        // Tapping the share icon deletes the item through onItemDelete.
        if(listener.isBulkMode()){
            binding.videoOptionsLayout.visibility = View.VISIBLE
            binding.videoOptionsIcon.visibility = View.GONE
            binding.shareIcon.visibility = View.VISIBLE
            binding.shareIcon.setOnClickListener{
                listener.onItemDelete(resourceItem)
            }
        }
        binding.videoTagsLayout.visibility = listener.canManageContent().toVisibleOrGone()

    }

    fun showOptionsMenu(item: ResourceItem, view: View, listener: ResourceAdapter.Listener, isTutorMode: Boolean) {
        val popUpMenu = PopupMenu(binding.root.context, view)
        // Items 141, 151 and 152 are added in code; option_1 comes from the inflated menu
        if (!isTutorMode) {
            // The toggle item is titled make_inactive only when isHidden equals NO. Any other
            // value, not just YES, gives make_active.
            if (item.isHidden==AppConstants.YesNo.NO.value) {
                popUpMenu.menu.add(0, 141, 0, binding.root.context.getString(R.string.make_inactive))
            } else {
                popUpMenu.menu.add(0, 141, 0, binding.root.context.getString(R.string.make_active))
            }
        }
        popUpMenu.menu.add(0,151, 0, binding.root.context.getString(R.string.copy_link))
        popUpMenu.menu.add(0,152,0, binding.root.context.getString(R.string.rename))
        // The inflated option_1 item is retitled to the delete string, and selecting it calls
        // onItemEdit.
        popUpMenu.menuInflater.inflate(R.menu.menu_single_option,popUpMenu.menu)
        popUpMenu.menu.findItem(R.id.option_1).setTitle(R.string.delete)
        popUpMenu.setOnMenuItemClickListener {
            when(it.itemId){
                R.id.option_1 ->{
                    listener.onItemEdit(item)
                }
                141 ->{
                    listener.onToggleVisibility(item)
                }
                151 ->{
                    ErrorLogger.copyLink(binding.root.context,item.url)

                }
                152->{
                    // bindingAdapterPosition is read at click time, so it reflects any moves since
                    // binding, and it is NO_POSITION (-1) if the row has been removed.
                    listener.onRenameRequested(item,bindingAdapterPosition)
                }
            }
            true
        }
        popUpMenu.show()
    }
}
