/*
 * Holds direct references to the views of the layout R.layout.layout_homework_attachments. inflate
 * builds the tree and passes its root to bind. bind looks up eight required children by id and
 * throws at the first absent one; otherwise it hands them, together with the LinearLayout root, to
 * the constructor, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class HomeworkAttachmentsBinding implements ViewBinding {
    /**
     * The inflated root. bind casts its argument to LinearLayout only after every lookup succeeds,
     * so another root type fails with ClassCastException rather than with the missing-view error.
     */
    public final LinearLayout rootLayout;

    public final ImageView attachmentImage;

    public final ImageView attachmentTypeImage;

    public final ImageView downloadAttachmentImage;

    public final ImageView removeAttachmentImage;

    public final LinearLayout optionsLayout;

    /**
     * Bound from R.id.pb_downloading. As with the other fields, the name drops the id's prefix, so
     * match views to the layout through bind.
     */
    public final ProgressBar downloadProgress;

    public final TextView attachmentText;

    public final TextView attachmentFailedText;

    /**
     * Stores the views as given without checks. Four ImageView parameters sit side by side, so
     * their order must match bind's call exactly or the wrong images are bound.
     */
    public HomeworkAttachmentsBinding(LinearLayout rootView,
            ImageView ivAttachment, ImageView ivAttachmentType,
            ImageView ivDownloadAttachment, ImageView ivRemoveAttachment,
            LinearLayout llOptions, ProgressBar pbDownloading,
            TextView tvAttachment, TextView tvAttachmentFailed) {
        this.rootLayout = rootView;
        this.attachmentImage = ivAttachment;
        this.attachmentTypeImage = ivAttachmentType;
        this.downloadAttachmentImage = ivDownloadAttachment;
        this.removeAttachmentImage = ivRemoveAttachment;
        this.optionsLayout = llOptions;
        this.downloadProgress = pbDownloading;
        this.attachmentText = tvAttachment;
        this.attachmentFailedText = tvAttachmentFailed;
    }

    @Override
    public LinearLayout getRoot() {
        return  rootLayout;
    }

    /**
     * parent must be non-null when attachToParent is true, since parent.addView runs on it.
     * Inflating with false keeps the returned view the layout's own root, which bind requires.
     */
    public static HomeworkAttachmentsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.layout_homework_attachments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeworkAttachmentsBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.iv_attachment;
            ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
            if (ivAttachment == null) {
                break missingId;
            }

            id = R.id.iv_attachment_type;
            ImageView ivAttachmentType = ViewBindings.findChildViewById(rootView, id);
            if (ivAttachmentType == null) {
                break missingId;
            }

            id = R.id.iv_download_attachment;
            ImageView ivDownloadAttachment = ViewBindings.findChildViewById(rootView, id);
            if (ivDownloadAttachment == null) {
                break missingId;
            }

            id = R.id.iv_remove_attachment;
            ImageView ivRemoveAttachment = ViewBindings.findChildViewById(rootView, id);
            if (ivRemoveAttachment == null) {
                break missingId;
            }

            id = R.id.ll_options;
            LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
            if (llOptions == null) {
                break missingId;
            }

            id = R.id.pb_downloading;
            ProgressBar pbDownloading = ViewBindings.findChildViewById(rootView, id);
            if (pbDownloading == null) {
                break missingId;
            }

            id = R.id.tv_attachment;
            TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
            if (tvAttachment == null) {
                break missingId;
            }

            id = R.id.tv_attachment_failed;
            TextView tvAttachmentFailed = ViewBindings.findChildViewById(rootView, id);
            if (tvAttachmentFailed == null) {
                break missingId;
            }

            return new HomeworkAttachmentsBinding((LinearLayout) rootView, ivAttachment,
                    ivAttachmentType, ivDownloadAttachment, ivRemoveAttachment, llOptions,
                    pbDownloading, tvAttachment, tvAttachmentFailed);
        }
        // Lookups run in the order above. For example, with both ll_options and tv_attachment
        // absent, the break happens at ll_options and the message names only id/ll_options.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller holding a HomeworkAttachmentsBinding
        // always has all nine views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
