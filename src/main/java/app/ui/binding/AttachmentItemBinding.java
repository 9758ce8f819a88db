/*
 * Binds the attachment row layout's five views (two icons, a progress bar and two texts) into
 * final fields. Both inflate overloads end in bind, which returns a binding only when every
 * required id is found and otherwise throws an exception naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/** View binding for the {@code attachment_item} layout. */
public final class AttachmentItemBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView ivIcon;

  @NonNull public final ImageView ivOptions;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final TextView tvAttachmentName;

  @NonNull public final TextView tvCreatedBy;

  public AttachmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon,
      @NonNull ImageView ivOptions,
      @NonNull ProgressBar progressBar,
      @NonNull TextView tvAttachmentName,
      @NonNull TextView tvCreatedBy) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivOptions = ivOptions;
    this.progressBar = progressBar;
    this.tvAttachmentName = tvAttachmentName;
    this.tvCreatedBy = tvCreatedBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no layout to take the root's layout parameters from, so the
    // caller must supply them if the row is added to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the returned view is the layout
    // root rather than the parent. Attaching is done afterwards, and passing true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.attachment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: iv_icon, iv_options, progress_bar, tv_attachment_name,
    // tv_created_by. If both progress_bar and tv_created_by are missing, only progress_bar is
    // reported, because id still holds it at the break.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_attachment_name;
      TextView tvAttachmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachmentName == null) {
        break missingId;
      }

      id = R.id.tv_created_by;
      TextView tvCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedBy == null) {
        break missingId;
      }

      return new AttachmentItemBinding((LinearLayout) rootView,
          ivIcon,
          ivOptions,
          progressBar,
          tvAttachmentName,
          tvCreatedBy);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
