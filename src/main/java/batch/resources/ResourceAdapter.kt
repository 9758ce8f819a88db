/*
 * Shows folders and resources in one RecyclerView list, folders first, using the two view holders
 * and forwarding every user action to a Listener. Positions are mapped onto the two lists by
 * subtracting foldersList.size, so item type, binding and rename all rely on that ordering. The
 * adapter keeps and mutates the lists it was given, and the add and clear methods refresh the
 * whole list.
 */
package batch.resources

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ResourceItemBinding
import app.ui.binding.StudyMaterialItemBinding
import co.valmera.app.data.model.freeresources.FolderModel
import co.valmera.app.data.model.resources.ResourceItem

class ResourceAdapter(val foldersList: MutableList<FolderModel>, val resourcesList:MutableList<ResourceItem>, val listener: Listener, val isTutorMode: Boolean, val isShowingMenu: Boolean):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is FolderViewHolder -> {
                holder.bind(foldersList[position], listener, isTutorMode, isShowingMenu)
            }
            is ResourceViewHolder ->{
                // Resource positions start after the folders: with 3 folders, position 4 binds
                // resourcesList[1].
                holder.bind(resourcesList[position-foldersList.size], listener, isTutorMode, isShowingMenu)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            // View types 0 and 1 are the only values getItemViewType returns, and any other type
            // throws.
            0 -> {
                val binding = StudyMaterialItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FolderViewHolder(binding)
            }
            1 -> {
                val binding = ResourceItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ResourceViewHolder(binding)
            }
            else -> throw Exception("Invalid ViewType")
        }
    }

    fun addFolders(folders: ArrayList<FolderModel>){
        foldersList.addAll(folders)
        // Appending folders shifts every resource position, because resources sit after the
        // folders, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    fun addResources(videoList: ArrayList<ResourceItem>){
        resourcesList.addAll(videoList)
        notifyDataSetChanged()
    }

    fun clearAll(){
        foldersList.clear()
        resourcesList.clear()
        notifyDataSetChanged()
    }

    fun renameResource(updatedName:String, position:Int){
        // position is an adapter position, so it must be at least foldersList.size. The title is
        // changed in place and only that row is redrawn.
        resourcesList[position-foldersList.size].title = updatedName
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return foldersList.size + resourcesList.size
    }


    // Folders come first, followed by resources
    override fun getItemViewType(position: Int): Int {
        return if(position<foldersList.size) 0 else 1
    }

    /**
     * Callbacks and queries that the view holders use for clicks, permissions, search highlighting
     * and duration formatting.
     */
    interface Listener{
        fun onFolderEdit(folderModel: FolderModel)
        fun onFolderDelete(folderModel: FolderModel)
        fun onResourceClick(resourceItem: ResourceItem)
        fun formatDuration(duration: String): String
        fun onItemEdit(item:ResourceItem)
        fun onItemDelete(item: ResourceItem)
        fun onToggleVisibility(item: ResourceItem)
        fun onRenameRequested(item:ResourceItem, position:Int)
        fun canShowOptions():Boolean
        fun isCurrentUserTutor():Boolean
        fun getSearchQuery():String?
        fun isBulkMode():Boolean
        fun canManageContent():Boolean
        fun onFolderOpen(folderModel: FolderModel)
    }

}
