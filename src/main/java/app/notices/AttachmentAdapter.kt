/*
 * Shows a list of attachments as rows, each with a name and a type icon. A row tap either only
 * notifies the listener, when the adapter is not selectable, or opens the file. It opens the local
 * copy first, then a copy already downloaded under `batchCode`, and otherwise starts a download.
 * The remove icon hands the row's attachment to the listener. The view holder reads the adapter's
 * `attachments`, `listener` and `selectable` at click time, so changes made through the setters
 * apply to rows already bound.
 */
package app.notices

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.common.isNotEmpty
import app.download.DownloadCallback
import app.ui.binding.ItemPracticeTestAttachmentBinding
import co.valmera.app.R
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.common.pdfview.PdfViewerActivity
import co.valmera.app.utils.AttachmentDownloader
import co.valmera.app.utils.FileUtils
import java.io.File

class AttachmentAdapter(
    private var context: Context,
    private var attachments: ArrayList<Attachment>,
    private var batchCode: String,
) : 
	RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

	/**
	 * Stays null until `setListener` is called; until then taps do nothing beyond the checks.
	 */
	private var listener: AttachmentListener? = null
	/**
	 * Starts false, so taps only reach `onItemClicked` until `setSelectable(true)`.
	 */
	private var selectable: Boolean = false

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder =
		AttachmentViewHolder(
			ItemPracticeTestAttachmentBinding.inflate(LayoutInflater.from(context), parent, false)
		)

	/**
	 * Swaps the list reference and redraws every row, since no per-item diff is computed.
	 */
	fun updateAttachments(attachment: ArrayList<Attachment>) {
		this.attachments = attachment
		notifyDataSetChanged()
	}

	override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
		val attachment = attachments[position]
		if (attachment.localPath.isEmpty()) {
			if (attachment.fileName.isNullOrEmpty())
				// With no local path and no file name, the label is the URL text after the last
				// "/", so ".../docs/a.pdf" shows "a.pdf". This branch relies on `url` being set.
				holder.binding.tvAttachmentName.text = attachment.url!!.substring(attachment.url!!.lastIndexOf("/") + 1)
			else
				holder.binding.tvAttachmentName.text = attachment.fileName
		} else {
			// A local path takes precedence over `fileName`, and only its last path segment is
			// shown.
			holder.binding.tvAttachmentName.text =
				attachment.localPath.substring(attachment.localPath.lastIndexOf("/") + 1)
		}

		// The extension keeps its leading dot, for example "notes.pdf" gives ".pdf". With no dot
		// in the path, the extension is empty.
		val extension: String =
			if (attachment.localPath.isEmpty()) extensionOf(attachment.url!!) else extensionOf(
				attachment.localPath
			)

		holder.binding.ivAttachmentType.setImageResource(FileUtils.getFileIconRes(extension))

		// Listeners are reattached on each bind and resolve the row through `adapterPosition` when
		// clicked, not the bound `position`, so a moved row acts on its current item.
		holder.binding.attachmentLayout.setOnClickListener {
			holder.openOrDownload()
		}
		holder.binding.ivRemoveAttachment.setOnClickListener {
			holder.notifyAttachmentAction()
		}
	}

	fun setListener(listener: AttachmentListener?) {
		this.listener = listener
	}

	override fun getItemCount() = attachments.size

	fun setSelectable(b: Boolean) {
		this.selectable = b
	}

	private fun extensionOf(path: String): String {
		val dot = path.lastIndexOf(".")
		return if (dot >= 0) path.substring(dot) else ""
	}

	inner class AttachmentViewHolder(val binding: ItemPracticeTestAttachmentBinding) :
		RecyclerView.ViewHolder(binding.root) {

		fun openOrDownload() {
			// Ignores taps on a row that is being removed or is not yet laid out.
			if (adapterPosition == RecyclerView.NO_POSITION)
				return
			if (!selectable) {
				listener?.onItemClicked()
				return
			}
			val attachment = attachments[adapterPosition]

			// The order is local file, then cached download, then a fresh download. With no local
			// path and an empty `batchCode`, the tap does nothing.
			if (!attachment.localPath.isNullOrEmpty()) {
				FileUtils.openFile(context, File(attachment.localPath))
			} else if (batchCode.isNotEmpty()) {
				if (AttachmentDownloader.isDownloaded(context, attachment, batchCode)) {
					FileUtils.openFile(
						context,
						AttachmentDownloader.getDownloadedFile(context, attachment, batchCode)
					)
				} else {
					AttachmentDownloader.download(
						context,
						attachment,
						batchCode,
						object : DownloadCallback {
							override fun onSuccess(downloadFilePath: String) {
								FileUtils.openFile(context, File(downloadFilePath))
							}

							// On a failed download, a toast is shown and the attachment's URL is
							// passed to `PdfViewerActivity` under "PARAM_DOC_URL".
							override fun onFailure(errorMessage: String) {
								Toast.makeText(
									context,
									R.string.downloading_failed_try_again,
									Toast.LENGTH_SHORT
								).show()

								val intent = Intent(context, PdfViewerActivity::class.java)
								intent.putExtra("PARAM_DOC_URL", attachment.url)
								context.startActivity(intent)
							}
						})
				}
			}
		}

		fun notifyAttachmentAction() {
			// Sends the attachment only when a listener exists and the row still has a position.
			if (listener != null && adapterPosition != RecyclerView.NO_POSITION)
				listener?.onAttachmentSelected(attachments[adapterPosition])
		}
	}

	fun replaceAttachment(position: Int, attachment: Attachment) {
		// A position past the end is ignored, so this never grows the list.
		if (position < attachments.size) {
			attachments[position] = attachment
			notifyItemChanged(position)
		}
	}

	interface AttachmentListener {
		fun onAttachmentSelected(attachment: Attachment)

		/**
		 * The default body is empty, so implementers only need `onAttachmentSelected`.
		 */
		fun onItemClicked() {

		}
	}
}
