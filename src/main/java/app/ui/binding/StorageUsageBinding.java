/*
 * Holds typed references to the views of the layout_storage_usage layout. inflate creates the
 * tree, adds it to a parent only when asked, and passes its root to bind. bind finds eight
 * required children in a fixed order and casts each one where a type applies, then builds the
 * instance. The first missing id ends the search with an exception that names it, so later ids go
 * unchecked.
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

public final class StorageUsageBinding implements ViewBinding {

  public final LinearLayout rootView;

  /**
   * This field holds a TextView, not a Button, so it offers only TextView methods.
   */
  public final TextView btnDone;

  public final ImageView ivClose;

  /**
   * Looked up from id line_14 and kept as a plain View.
   */
  public final View line;

  public final ProgressBar pbStorage;

  public final TextView tvContent;

  public final TextView tvFilesStorage;

  public final TextView tvUnusedStorage;

  public final TextView tvVideoStorage;

  public StorageUsageBinding(LinearLayout rootView, TextView btnDone, ImageView ivClose,
      View line, ProgressBar pbStorage, TextView tvContent, TextView tvFilesStorage,
      TextView tvUnusedStorage, TextView tvVideoStorage) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivClose = ivClose;
    this.line = line;
    this.pbStorage = pbStorage;
    this.tvContent = tvContent;
    this.tvFilesStorage = tvFilesStorage;
    this.tvUnusedStorage = tvUnusedStorage;
    this.tvVideoStorage = tvVideoStorage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and without layout params from
   * a parent.
   */
  public static StorageUsageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StorageUsageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the LinearLayout root itself, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_storage_usage, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StorageUsageBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_done;
      // The cast accepts any TextView subclass, so a Button under btn_done would also pass,
      // because Button extends TextView.
      TextView btnDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line_14;
      // There is no cast, so only a missing view can fail this step.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pb_storage;
      // The cast throws ClassCastException if pb_storage is not a ProgressBar.
      ProgressBar pbStorage = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbStorage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_files_storage;
      TextView tvFilesStorage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilesStorage == null) {
        break missingId;
      }

      id = R.id.tv_unused_storage;
      TextView tvUnusedStorage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnusedStorage == null) {
        break missingId;
      }

      id = R.id.tv_video_storage;
      TextView tvVideoStorage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStorage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new StorageUsageBinding((LinearLayout) rootView, btnDone, ivClose, line, pbStorage,
          tvContent, tvFilesStorage, tvUnusedStorage, tvVideoStorage);
    }
    // For example, if the first four views exist but tv_content does not, id holds R.id.tv_content
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
