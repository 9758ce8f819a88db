/*
 * Shows one folder's name and attachments, and deletes an attachment or the whole folder after a
 * confirm dialog. The injected presenter is attached to this view, given the folder id and asked
 * for the details. Its callbacks then refill the list through showFolderDetail, refetch after an
 * attachment is added or deleted, or close the screen with RESULT_OK once the folder is deleted.
 * `attachments` is shared between showFolderDetail and the adapter. The presenter is detached in
 * onDestroy.
 */
package co.valmera.app.ui.common.freeresources.studymaterial.folderdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ConfirmDialog
import app.freeresources.FreeResourcesMvpPresenter
import app.freeresources.FreeResourcesMvpView
import app.freeresources.FreeResourcesPresenter
import app.ui.binding.FolderDetailBinding
import co.valmera.app.R
import co.valmera.app.data.model.freeresources.FolderDetailModel
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.base.BaseActivity
import javax.inject.Inject

/**
 * A free-resource folder with its attachments, on FreeResourcesPresenter (set by the screens'
 * graph; FolderDetailActivity_MembersInjector names it). It shows the folder's name and
 * attachments; tapping an attachment asks to delete it, and the toolbar's delete item deletes the
 * folder and closes. Opened with PARAM_FOLDER_ID (the deeplink SCREEN_FREE_RESOURCE_FOLDER).
 */
class FolderDetailActivity : BaseActivity(), FreeResourcesMvpView {

    @Inject
    @JvmField
    var presenter: FreeResourcesMvpPresenter? = null

    private lateinit var binding: FolderDetailBinding
    /**
     * Stays -1 when the intent has no id, and is passed to the presenter as is.
     */
    private var folderId = -1
    private val attachments = ArrayList<Attachment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the presenter is used further down in onCreate.
        getActivityInjector().injectFolderDetailActivity(this)
        super.onCreate(savedInstanceState)
        binding = FolderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        folderId = intent.getIntExtra(PARAM_FOLDER_ID, -1)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.menu.add(0, R.id.menu_done, 0, R.string.delete_folder)
        // The listener returns true, so the click counts as handled.
        binding.toolbar.setOnMenuItemClickListener { confirm(getString(R.string.sure_to_delete_folder)) { presenter?.deleteFolder(folderId) }; true }
        binding.rvDocs.layoutManager = LinearLayoutManager(this)
        binding.rvDocs.adapter = AttachmentsAdapter()
        (presenter as FreeResourcesPresenter).onAttach(this)
        // The view is attached before the id is set and the fetch starts, so the presenter's
        // callbacks have a view to reach; the cast requires the injected presenter to be a
        // FreeResourcesPresenter.
        presenter?.setFolderId(folderId)
        presenter?.fetchFolderDetail(folderId)
    }

    override fun onDestroy() {
        (presenter as FreeResourcesPresenter).onDetach()
        super.onDestroy()
    }

    /**
     * The action runs only on confirm; cancel just closes the dialog.
     */
    private fun confirm(message: String, action: () -> Unit) {
        ConfirmDialog(this, 1, R.drawable.ic_delete_dialog, getString(R.string.delete), message, getString(R.string.yes_delete),
            object : ConfirmDialog.Listener {
                override fun onConfirm(dialogId: Int) = action()
                override fun onCancel(dialogId: Int) {}
            }, true, getString(R.string.cancel_caps), true).show()
    }

    override fun hideProgress() = hideLoading()

    override fun showFolderDetail(folderDetail: FolderDetailModel.FolderDetail?) {
        binding.tvFolderName.text = folderDetail?.name
        binding.toolbar.title = folderDetail?.name
        // The whole list is replaced on every call; a null detail gives an empty list and a null
        // title.
        attachments.clear()
        attachments.addAll(folderDetail?.attachments.orEmpty())
        binding.rvDocs.adapter?.notifyDataSetChanged()
    }

    /**
     * `?: Unit` keeps the return type Unit when no presenter is set.
     */
    override fun onAttachmentAdded() = presenter?.fetchFolderDetail(folderId) ?: Unit

    override fun onAttachmentDeleted() = presenter?.fetchFolderDetail(folderId) ?: Unit

    override fun onFolderDeleted() {
        setResult(RESULT_OK)
        finish()
    }

    private inner class AttachmentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each row is a padded TextView built in code.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            TextView(parent.context).apply { setPadding(48, 24, 48, 24) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val attachment = attachments[position]
            (holder.itemView as TextView).text = attachment.fileName ?: presenter?.getFileName(attachment.url.orEmpty())
            holder.itemView.setOnClickListener {
                // The lambda captures this row's attachment, so the attachment confirmed is the
                // one tapped.
                confirm(getString(R.string.sure_to_delete_attachment)) { presenter?.deleteAttachment(folderId, attachment) }
            }
        }

        override fun getItemCount() = attachments.size
    }

    companion object {
        const val PARAM_FOLDER_ID = "PARAM_FOLDER_ID"

        fun createIntent(context: Context, folderId: Int): Intent =
            Intent(context, FolderDetailActivity::class.java).putExtra(PARAM_FOLDER_ID, folderId)
    }
}
