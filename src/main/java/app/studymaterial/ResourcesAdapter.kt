/*
 * Feeds a RecyclerView one list built from two backing lists: folders come first, then
 * attachments, each shown by its own holder type. The adapter holds a shared search query plus the
 * option, download and preview flags, and passes them to every bind. The add and clear methods
 * change the lists, rebind every row and notify the listener. Holders report user actions back
 * through ResourceActionListener.
 */
package app.studymaterial

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AttachmentItemBinding
import app.ui.binding.StudyMaterialItemBinding
import co.valmera.app.data.model.freeresources.FolderModel
import co.valmera.app.data.model.notices.history.Attachment

/**
 * The lists passed in are modified in place by the add and clear methods, so the caller's lists
 * change too.
 */
class ResourcesAdapter(
    private val folders: ArrayList<FolderModel>,
    private val attachments: ArrayList<Attachment>,
    private val listener: ResourceActionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The setters below do not notify the view, so a new flag value only reaches rows bound after
     * it is set.
     */
    private var showOptions: Boolean = false
    private var isDownloadable: Boolean = false
    private var isPreviewable: Boolean = false
    private var query: String? = null

    override fun getItemCount(): Int {
        return folders.size + attachments.size
    }

    /**
     * Positions below folders.size are folders, and the rest are shifted into attachments.
     * Example: with 3 folders and 2 attachments, the count is 5 and position 4 binds
     * attachments[1].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < folders.size) {
            folders[position].let {
                val folderViewHolder = holder as FolderViewHolder
                folderViewHolder.bind(it, query, showOptions)
            }
        } else {
            val itemPosition = position - folders.size
            attachments[itemPosition].let {
                val attachmentViewHolder = holder as AttachmentViewHolder
                attachmentViewHolder.bind(it, query, showOptions,isDownloadable, isPreviewable)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is a folder row and type 1 an attachment row. onCreateViewHolder builds the
        // matching holder, which the casts in onBindViewHolder rely on.
        return if (position < folders.size) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = AttachmentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AttachmentViewHolder(binding, listener)
        } else {
            val binding = StudyMaterialItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FolderViewHolder(binding, listener)
        }
    }

    fun addAttachments(list: ArrayList<Attachment>?, query: String?) {
        // The new query replaces the stored one for all rows. A null list adds nothing but still
        // refreshes and notifies.
        this.query = query
        this.attachments.addAll(list ?: ArrayList())
        notifyDataSetChanged()
        listener?.onDataChanged()
    }

    fun addFolders(list: ArrayList<FolderModel>?, query: String?) {
        this.query = query
        this.folders.addAll(list ?: ArrayList())
        notifyDataSetChanged()
        listener?.onDataChanged()
    }

    /**
     * Empties both lists and triggers a full refresh plus a listener callback.
     */
    fun clearItems() {
        this.folders.clear()
        this.attachments.clear()
        notifyDataSetChanged()
        listener?.onDataChanged()
    }

    fun setPreviewable(b: Boolean) {
        this.isPreviewable = b
    }

    fun setShowOptions(b: Boolean) {
        this.showOptions = b
    }

    fun setDownloadable(isPremium: Boolean) {
        this.isDownloadable = isPremium
    }

    fun renameAttachment(updatedName: String, position: Int) {
        // The position is an adapter position, so folder rows are subtracted first. Example: with
        // 2 folders, position 3 renames attachments[1]. Positions past the end of the attachments
        // are ignored.
        if (attachments.size > (position - folders.size)) {
            attachments[position - folders.size].fileName = updatedName
            notifyItemChanged(position)
        }
    }

    /**
     * Implemented by the screen hosting the list. Both holders call it for user actions, and
     * AttachmentViewHolder also reads isBusy and getSearchQuery from it.
     */
    interface ResourceActionListener {
        fun onFolderOpen(folder: FolderModel)
        fun onAttachmentRename(resource: Attachment, position: Int)
        fun onAttachmentDelete(resource: Attachment)
        fun onFolderEdit(resource: FolderModel)
        fun onFolderDelete(resource: FolderModel)
        fun getSearchQuery(): String?
        fun isBusy(): Boolean
        fun onDataChanged()
        fun canEdit(): Boolean
        fun onAccessDenied()
    }

    companion object
}
