/*
 * Holds direct references to the views of the row_attachments layout, so callers do not have to
 * look up ids again and again. inflate builds the view tree and passes its root to bind. bind
 * finds seven required children by id, casts each one to its widget type and hands them, with the
 * root, to the constructor. If any child is absent, bind throws an exception that names that id.
 * The object keeps only final view references and holds no other state.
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

public final class AttachmentRowBinding implements ViewBinding {

  /**
   * The root after bind casts it to LinearLayout; getRoot returns this same reference.
   */
  public final LinearLayout rootView;

  public final ImageView ivAttachment;

  public final ImageView ivAttachmentType;

  public final ImageView ivDownloadAttachment;

  public final ImageView ivRemoveAttachment;

  public final LinearLayout llOptions;

  public final ProgressBar pbDownloading;

  public final TextView tvAttachment;

  public AttachmentRowBinding(LinearLayout rootView, ImageView ivAttachment,
      ImageView ivAttachmentType, ImageView ivDownloadAttachment, ImageView ivRemoveAttachment,
      LinearLayout llOptions, ProgressBar pbDownloading, TextView tvAttachment) {
    this.rootView = rootView;
    this.ivAttachment = ivAttachment;
    this.ivAttachmentType = ivAttachmentType;
    this.ivDownloadAttachment = ivDownloadAttachment;
    this.ivRemoveAttachment = ivRemoveAttachment;
    this.llOptions = llOptions;
    this.pbDownloading = pbDownloading;
    this.tvAttachment = tvAttachment;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AttachmentRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the new row itself, not the parent, and bind needs
    // that row; the parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.row_attachments, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AttachmentRowBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_attachment;
      ImageView ivAttachment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAttachment == null) {
        break missingId;
      }

      id = R.id.iv_attachment_type;
      ImageView ivAttachmentType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAttachmentType == null) {
        break missingId;
      }

      id = R.id.iv_download_attachment;
      ImageView ivDownloadAttachment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadAttachment == null) {
        break missingId;
      }

      id = R.id.iv_remove_attachment;
      ImageView ivRemoveAttachment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAttachment == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.pb_downloading;
      ProgressBar pbDownloading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbDownloading == null) {
        break missingId;
      }

      id = R.id.tv_attachment;
      TextView tvAttachment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      // This point is reached only when all seven lookups have succeeded. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new AttachmentRowBinding((LinearLayout) rootView, ivAttachment, ivAttachmentType,
          ivDownloadAttachment, ivRemoveAttachment, llOptions, pbDownloading, tvAttachment);
    }
    // id still holds the value of the lookup that failed. For example, if tv_attachment is absent,
    // the first six lookups succeed and id is R.id.tv_attachment here. getResourceName turns that
    // id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
