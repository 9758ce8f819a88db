/*
 * Shows a list of Attachment rows in a RecyclerView and opens each file when tapped. Binding works
 * out a display name, a type icon and the upload and download indicators, with the
 * BatchAttachmentView host parsing names and extensions and supplying the download directory. A
 * tap on the row, its container or the download icon opens a local file, then an already
 * downloaded copy, or else downloads one and opens it. The action button instead hands the
 * attachment to the listener from setListener, and a visible progress bar marks a running download
 * for that row.
 */
package app.homework;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemAttachmentBinding;

import co.valmera.app.R;
import co.valmera.app.data.model.notices.history.Attachment;
import co.valmera.app.ui.base.BaseViewHolder;
import co.valmera.app.ui.base.BatchAttachmentView;
import co.valmera.app.ui.common.pdfview.PdfViewerActivity;
import co.valmera.app.utils.AttachmentDownloader;
import co.valmera.app.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

import app.download.DownloadCallback;

public class AttachmentsAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list itself, so add or remove items only together with a matching
     * notify call, since getItemCount and every bind read it directly.
     */
    public ArrayList<Attachment> attachments;
    public Context context;
    public AttachmentActionListener listener;
    public boolean showDownload;
    public boolean showDelete;
    public BatchAttachmentView host;

    public AttachmentsAdapter(Context context, ArrayList<Attachment> attachments, BatchAttachmentView host, boolean showDownload, boolean showDelete) {
        this.context = context;
        this.attachments = attachments;
        this.host = host;
        this.showDownload = showDownload;
        this.showDelete = showDelete;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only AttachmentViewHolder and there are
        // no other view types.
        AttachmentViewHolder attachmentViewHolder = (AttachmentViewHolder) holder;
        bindAttachment(attachmentViewHolder, position);
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAttachmentBinding binding = ItemAttachmentBinding.inflate(
                LayoutInflater.from(context), parent, false);
        return new AttachmentViewHolder(binding);
    }

    public void bindAttachment(AttachmentViewHolder holder, int position) {
        // With no local path, the stored file name is shown, or the name the host parses from the
        // URL if that is empty too; with a local path, the name parsed from that path always wins,
        // even over a stored file name.
        Attachment attachment = attachments.get(position);
        if (TextUtils.isEmpty(attachment.getLocalPath())) {
            if (TextUtils.isEmpty(attachment.getFileName())) {
                holder.binding.fileName.setText(host.getFileNameFromPath(attachment.getUrl()));
            } else {
                holder.binding.fileName.setText(attachment.getFileName());
            }
        } else holder.binding.fileName.setText(host.getFileNameFromPath(attachment.getLocalPath()));
        // Reset on every bind so a recycled holder never keeps another row's spinner.
        holder.binding.progress.setVisibility(View.GONE);
        // Only the value 2 shows the uploading indicator; any other value hides it.
        if (attachment.getIsUploaded() == 2) {
            holder.binding.uploadingIndicator.setVisibility(View.VISIBLE);
        } else holder.binding.uploadingIndicator.setVisibility(View.GONE);
        // Extension and file both come from the local path when one is set, otherwise from the URL
        // and the host's download directory.
        String ext = TextUtils.isEmpty(attachment.getLocalPath()) ? host.getExtension(attachment.getUrl()) : host.getExtension(attachment.getLocalPath());
        holder.binding.icon.setImageResource(FileUtils.getFileIconRes(ext));
        File file = TextUtils.isEmpty(attachment.getLocalPath()) ? AttachmentDownloader.INSTANCE.getDownloadedFile(context, attachment, host.getDownloadDirectory()) : new File(attachment.getLocalPath());
        // The download icon shows whenever no file is found, overriding what the holder
        // constructor set from showDownload.
        if (file == null || !file.exists()) {
            holder.binding.downloadIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.downloadIcon.setVisibility(View.GONE);
        }
    }

    public void setListener(AttachmentActionListener listener) {
        this.listener = listener;
    }

    /**
     * A position at or past the end is ignored, and only the replaced row is redrawn.
     */
    public void replaceAttachment(int position, Attachment attachment) {
        if (position < attachments.size()) {
            attachments.set(position, attachment);
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    public interface AttachmentActionListener {
        void onAttachmentClick(Attachment asset);
    }

    public class AttachmentViewHolder extends BaseViewHolder {

        public ItemAttachmentBinding binding;

        /**
         * showDelete and showDownload are read once, when the holder is created, so changing them
         * later affects only holders made afterwards.
         */
        public AttachmentViewHolder(ItemAttachmentBinding binding) {
            super(context, binding.getRoot());

            this.binding = binding;
            this.binding.progress.setVisibility(View.GONE);
            if (showDelete) this.binding.actionButton.setVisibility(View.VISIBLE);
            else this.binding.actionButton.setVisibility(View.GONE);
            if (showDownload) this.binding.downloadIcon.setVisibility(View.VISIBLE);
            else this.binding.downloadIcon.setVisibility(View.GONE);

            // The action button reports to the listener, while the row, the container and the
            // download icon all lead to opening or downloading the file.
            this.binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAttachmentTap();
                }
            });

            this.binding.itemRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick();
                }
            });

            this.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick();
                }
            });

            this.binding.downloadIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick();
                }
            });
        }

        public void onItemClick() {
            // NO_POSITION means the holder no longer maps to an item, for example after removal;
            // returning here avoids reading attachments at -1.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;

            openOrDownload();
        }

        public void onAttachmentTap() {
            if (listener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onAttachmentClick(attachments.get(getBindingAdapterPosition()));
            }
        }

        public final void openOrDownload() {
            // The download icon is hidden before any check, so it stays hidden even when the tap
            // ends in the please-wait toast.
            if (binding.downloadIcon.getVisibility() == View.VISIBLE) {
                binding.downloadIcon.setVisibility(View.GONE);
            }

            // A visible spinner means this row's download is still running; returning here stops a
            // second download from starting.
            if (binding.progress.getVisibility() == View.VISIBLE) {
                Toast.makeText(context, R.string.downloading_please_wait, Toast.LENGTH_SHORT).show();
                return;
            }

            Attachment attachment = attachments.get(getBindingAdapterPosition());
            // A local path opens directly, then a copy already in the download directory, and only
            // otherwise does a new download start.
            if (attachment.getLocalPath() != null && !TextUtils.isEmpty(attachment.getLocalPath())) {
                // Open local file
                File file = new File(attachment.getLocalPath());
                FileUtils.openFile(context, file);
            } else if (AttachmentDownloader.INSTANCE.isDownloaded(context, attachment,host.getDownloadDirectory())) {
                // Open Downloaded File.
                File downloadedFile = AttachmentDownloader.INSTANCE.getDownloadedFile(context,attachment,host.getDownloadDirectory());
                FileUtils.openFile(context, downloadedFile);
            } else {
                binding.progress.setVisibility(View.VISIBLE);
                // Attempt to download and open
                AttachmentDownloader.INSTANCE.download(context, attachment, host.getDownloadDirectory(), new DownloadCallback() {
                    @Override
                    public void onFailure(String path) {
                        // On failure the spinner is cleared, and the remote URL is opened in
                        // PdfViewerActivity under PARAM_DOC_URL whatever the file's type.
                        Toast.makeText(context, R.string.downloading_failed_try_again, Toast.LENGTH_SHORT).show();
                        binding.progress.setVisibility(View.GONE);

                        // Fall back to the PDF viewer
                        Intent i = new Intent(context, PdfViewerActivity.class);
                        i.putExtra("PARAM_DOC_URL", attachment.getUrl());
                        context.startActivity(i);
                    }

                    @Override
                    public void onSuccess(String path) {
                        // Opens the file at the path the downloader reports, then clears the
                        // spinner so later taps open rather than wait.
                        FileUtils.openFile(context, new File(path));
                        binding.progress.setVisibility(View.GONE);
                    }
                });
            }
        }
    }
}
