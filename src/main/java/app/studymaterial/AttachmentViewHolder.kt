/*
 * Renders one attachment row in the study-material list and handles taps on it. bind picks a
 * display name and a file-type icon, bolds the search match, and wires up the row and the options
 * icon. A tap then does one of three things: it opens the document viewer, opens a local or
 * already-downloaded copy, or starts a download through AttachmentDownloader. The progress bar
 * doubles as the in-flight flag: downloadFile shows it, the download callback hides it, and a tap
 * while it is visible only shows a wait toast. Rename and delete choices from the popup are passed
 * to the listener, not handled here.
 */
package app.studymaterial

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.isNotBlank
import app.common.isNotEmpty
import app.common.toVisibleOrGone
import app.ui.binding.AttachmentItemBinding
import co.valmera.app.R
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.utils.AttachmentDownloader
import co.valmera.app.utils.FileUtils
import app.download.DownloadCallback
import java.io.File

/**
 * The listener may be null, and every call on it is null-safe. With no listener, taps still open
 * or download files, but the busy check never blocks, and access denial and menu actions do
 * nothing.
 */
class AttachmentViewHolder(private val binding: AttachmentItemBinding, private val listener: ResourcesAdapter.ResourceActionListener?) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        resource: Attachment,
        query: String?,
        showOptions: Boolean,
        isDownloadable: Boolean,
        isPreviewable: Boolean
    ) {
        // Name preference: the file name of the local copy if there is one, then the attachment's
        // own fileName, then a name FileUtils derives from the URL.
        val fileName =
            if (resource.localPath.isNotEmpty()) FileUtils.getFileName(resource.localPath)
            else
                if (resource.fileName.isNotEmpty()) resource.fileName
                else FileUtils.getFileName(resource.url)

        binding.tvCreatedBy.text =
            binding.root.context.getString(R.string.by_person, resource.createdByName)

        // The author line is hidden when createdByName is blank, though its text is still set
        // above.
        binding.tvCreatedBy.visibility = resource.createdByName.isNotBlank().toVisibleOrGone()
        // Reset the bar because a recycled holder may still show it from an earlier row, and
        // onItemClick treats a visible bar as a download in progress.
        binding.progressBar.visibility = View.GONE

        // Matching is case-insensitive and only the first occurrence is bolded in colorPrimary.
        // Example: name "Notes.pdf" and query "not" give start 0 and end 3. With no match the name
        // is shown plain, and a null query skips matching. An empty query matches at 0 with a
        // zero-length span, so the text looks plain.
        query?.let { str ->
            val startIndex = fileName!!.lowercase().indexOf(str.lowercase())
            val endIndex = startIndex + str.length
            if (startIndex != -1) {
                val spannableString = SpannableString(fileName)
                // A single empty state set makes this color apply in every view state.
                val colorStateList = ColorStateList(
                    arrayOf(intArrayOf()),
                    intArrayOf(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
                )
                spannableString.setSpan(
                    TextAppearanceSpan(null, Typeface.BOLD, -1, colorStateList, null),
                    startIndex, endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvAttachmentName.text = spannableString
            } else {
                binding.tvAttachmentName.text = fileName
            }
        } ?: run {
            binding.tvAttachmentName.text = fileName
        }

        // The click listener is only attached when options are shown; a hidden icon keeps any
        // listener from an earlier bind, but it cannot be tapped.
        if (showOptions) {
            binding.ivOptions.visibility = View.VISIBLE
            binding.ivOptions.setOnClickListener { view ->
                onMoreClick(resource, view)
            }
        } else {
            binding.ivOptions.visibility = View.GONE
        }

        // The extension comes from the same source as the name, local path first, and drives both
        // the icon and the branch taken on tap.
        val extension =
            if (resource.localPath.isNotEmpty()) FileUtils.getFileExtension(resource.localPath)!!
            else FileUtils.getFileExtension(resource.url)!!

        val iconResId = FileUtils.getFileIconRes(extension.lowercase())
        binding.ivIcon.setImageResource(iconResId)

        // The flags are captured at bind time, so a tap uses the values that were in force when
        // the row was last bound.
        itemView.setOnClickListener {
            onItemClick(isPreviewable, extension, resource, isDownloadable)
        }
    }

    private fun onMoreClick(
        resource: Attachment,
        view: View
    ) {
        showPopupMenu(binding.root.context, resource, binding.ivOptions)
    }

    private fun onItemClick(
        isPreviewable: Boolean,
        extension: String,
        resource: Attachment,
        isDownloadable: Boolean
    ) {
        // While the listener reports busy, taps are ignored entirely.
        if (listener?.isBusy() == true) return

        // PDFs and documents open by URL in PdfViewerActivity when the row is not previewable,
        // without the download check. Every other case needs download permission.
        if (!isPreviewable && (FileUtils.isPdf(extension) || FileUtils.isDocument(extension))) {
            val viewerIntent = Intent(binding.root.context, PdfViewerActivity::class.java)
            viewerIntent.putExtra(
                "PARAM_DOC_URL",
                resource.url
            )
            binding.root.context.startActivity(viewerIntent)
        } else {
            if (!isDownloadable) {
                listener?.onAccessDenied()
                return
            }
            // A visible progress bar means this row is already downloading, so a second tap does
            // not start another download.
            if (binding.progressBar.visibility == View.VISIBLE) {
                Toast.makeText(
                    binding.root.context,
                    R.string.downloading_please_wait,
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (resource.localPath.isNotEmpty()) {
                FileUtils.openFile(binding.root.context, File(resource.localPath))
            } else {
                // The search query, or the fixed fallback string when none is available, is passed
                // to isDownloaded, to getDownloadedFile and to download. All three calls therefore
                // receive matching arguments for the same attachment.
                if (AttachmentDownloader.isDownloaded(binding.root.context, resource, listener?.getSearchQuery() ?: "Free Study Material ")) {
                    FileUtils.openFile(binding.root.context,
                        AttachmentDownloader.getDownloadedFile(
                            binding.root.context, resource, listener?.getSearchQuery() ?: "Free Study Material "
                        )
                    )
                } else {
                    // file does not exist locally, download it
                    downloadFile(resource)
                }
            }
        }
    }

    /**
     * Shows the progress bar before the download starts; the callback then opens the saved file
     * and hides the bar. The "downloading" toast is shown right after download returns, not when
     * it finishes.
     */
    private fun downloadFile(attachment: Attachment, position: Int = 0) {
        binding.progressBar.visibility = View.VISIBLE
        AttachmentDownloader.download(
            binding.root.context, attachment, listener?.getSearchQuery() ?: "Free Study Material ",
            object : DownloadCallback {
                override fun onSuccess(downloadFilePath: String) {
                    FileUtils.openFile(binding.root.context, File(downloadFilePath))
                    binding.progressBar.visibility = View.GONE
                }

                override fun onFailure(errorMessage: String) {
                    Toast.makeText(
                        binding.root.context,
                        R.string.downloading_failed_try_again,
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.progressBar.visibility = View.GONE

                    // On failure, the row falls back to opening the attachment's URL in the
                    // document viewer.
                    val viewerIntent = Intent(binding.root.context, PdfViewerActivity::class.java)
                    viewerIntent.putExtra(
                        "PARAM_DOC_URL",
                        attachment.url
                    )
                    binding.root.context.startActivity(viewerIntent)
                }
            })
        Toast.makeText(binding.root.context, R.string.downloading, Toast.LENGTH_SHORT).show()
    }

    private fun showPopupMenu(
        context: Context,
        resource: Attachment,
        iv: View
    ) {
        // Rename is added in code with id 101 before the single-option menu is inflated, and
        // option_1 is retitled to delete. onMenuItemClick tells the two items apart by these ids.
        val popupMenu = PopupMenu(context, iv)
        popupMenu.menu.add(0, 101, 0, context.getString(R.string.rename))
        popupMenu.menuInflater.inflate(R.menu.menu_single_option, popupMenu.menu)
        popupMenu.menu.findItem(R.id.option_1).setTitle(R.string.delete)

        popupMenu.setOnMenuItemClickListener { menuItem ->
            onMenuItemClick(resource, menuItem)
        }
        popupMenu.show()
    }

    private fun onMenuItemClick(
        resource: Attachment,
        menuItem: MenuItem
    ): Boolean {
        // Rename sends bindingAdapterPosition, the row's position in the whole adapter, folder
        // rows included, which is what ResourcesAdapter.renameAttachment indexes by. The method
        // returns true for every item, marking each click as consumed.
        if (menuItem.itemId == R.id.option_1) listener?.onAttachmentDelete(resource)
        else if (menuItem.itemId == 101) listener?.onAttachmentRename(
            resource, bindingAdapterPosition
        )
        return true
    }

    companion object
}
