/*
 * Gives typed access to the views of an item_homework_attachment_detail row: an attachment icon,
 * name and failure text, a download icon and a remove icon, a progress bar and an ll_attach
 * container. inflate creates the row and hands it to bind. bind resolves seven children by id and
 * returns a binding only when all are found. Otherwise it throws, naming the first missing id. The
 * RelativeLayout root is stored in both rootView and rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * View binding for {@code R.layout.item_homework_attachment_detail}.
 */
public final class ItemHomeworkAttachmentDetailBinding implements ViewBinding {
    public final RelativeLayout rootView;
    /**
     * The same object as rootView; bind passes its root into both constructor slots.
     */
    public final RelativeLayout rootLayout;
    public final ImageView ivAttachmentIcon;
    public final LinearLayout llAttach;
    public final ProgressBar progressBar;
    public final ImageView ivRemove;
    public final ImageView ivDownloadAttachment;
    public final TextView tvAttachmentName;
    public final TextView tvAttachmentFailed;

    /**
     * Parameters are in alphabetical order rather than field order, and three of them are
     * ImageViews. A swap between ivDownloadAttachment and ivRemove in bind would compile and
     * silently exchange the two icons.
     */
    public ItemHomeworkAttachmentDetailBinding(
            RelativeLayout rootView,
            ImageView ivAttachmentIcon,
            ImageView ivDownloadAttachment,
            ImageView ivRemove,
            LinearLayout llAttach,
            ProgressBar progressBar,
            RelativeLayout rootLayout,
            TextView tvAttachmentFailed,
            TextView tvAttachmentName) {
        this.rootView           = rootView;
        this.rootLayout         = rootLayout;
        this.ivAttachmentIcon   = ivAttachmentIcon;
        this.llAttach           = llAttach;
        this.progressBar        = progressBar;
        this.ivRemove           = ivRemove;
        this.ivDownloadAttachment = ivDownloadAttachment;
        this.tvAttachmentName   = tvAttachmentName;
        this.tvAttachmentFailed = tvAttachmentFailed;
    }

    /**
     * Example: if iv_attachment_icon and iv_download_attachment are found but iv_remove is not, i
     * holds R.id.iv_remove when control falls through to the throw. The four later lookups never
     * run.
     */
    public static ItemHomeworkAttachmentDetailBinding bind(View rootView) {
        int i = R.id.iv_attachment_icon;
        ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, i);
        if (attachmentIcon != null) {
            i = R.id.iv_download_attachment;
            ImageView download = ViewBindings.findChildViewById(rootView, i);
            if (download != null) {
                i = R.id.iv_remove;
                ImageView remove = ViewBindings.findChildViewById(rootView, i);
                if (remove != null) {
                    i = R.id.ll_attach;
                    LinearLayout attach = ViewBindings.findChildViewById(rootView, i);
                    if (attach != null) {
                        i = R.id.progress_bar;
                        ProgressBar progress = ViewBindings.findChildViewById(rootView, i);
                        if (progress != null) {
                            // The root is cast only after progress_bar is found and before the two
                            // text views are searched, so a root that is not a RelativeLayout
                            // fails with ClassCastException at this point.
                            RelativeLayout root = (RelativeLayout) rootView;
                            i = R.id.tv_attachment_failed;
                            TextView failed = ViewBindings.findChildViewById(rootView, i);
                            if (failed != null) {
                                i = R.id.tv_attachment_name;
                                TextView name = ViewBindings.findChildViewById(rootView, i);
                                if (name != null) {
                                    return new ItemHomeworkAttachmentDetailBinding(
                                            root,
                                            attachmentIcon,
                                            download,
                                            remove,
                                            attach,
                                            progress,
                                            root,
                                            failed,
                                            name);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; the message carries the resource name of the
        // id left in i.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(i));
    }

    public static ItemHomeworkAttachmentDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so inflate returns the row rather than parent; parent, if
        // given, only supplies layout params here.
        View root = inflater.inflate(R.layout.item_homework_attachment_detail, parent, false);
        // Attaching by hand needs a non-null parent; with attachToParent false, parent may be
        // null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the RelativeLayout type directly, and the same object as rootLayout.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
