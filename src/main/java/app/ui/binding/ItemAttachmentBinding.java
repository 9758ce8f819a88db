/*
 * Holds typed references to eight required children of a view tree inflated from
 * R.layout.item_attachment, with its LinearLayout root: image views, a file-name text, two layouts
 * and two progress bars. The one-argument inflate delegates to the three-argument one, which
 * inflates unattached and passes the root to bind. bind checks each ID in order and either
 * constructs the binding or throws, naming the first missing one.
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

/** View binding for the {@code item_attachment} layout. */
public final class ItemAttachmentBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView actionButton;

  @NonNull public final LinearLayout container;

  @NonNull public final ImageView downloadIcon;

  @NonNull public final TextView fileName;

  @NonNull public final ImageView icon;

  @NonNull public final LinearLayout itemRow;

  @NonNull public final ProgressBar progress;

  /**
   * A second ProgressBar, separate from progress; each is found by its own ID.
   */
  @NonNull public final ProgressBar uploadingIndicator;

  public ItemAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionButton,
      @NonNull LinearLayout container,
      @NonNull ImageView downloadIcon,
      @NonNull TextView fileName,
      @NonNull ImageView icon,
      @NonNull LinearLayout itemRow,
      @NonNull ProgressBar progress,
      @NonNull ProgressBar uploadingIndicator) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
    this.downloadIcon = downloadIcon;
    this.fileName = fileName;
    this.icon = icon;
    this.itemRow = itemRow;
    this.progress = progress;
    this.uploadingIndicator = uploadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no layout params from a container until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater, so the result is always the item's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.item_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root added just above stays in parent.
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the code after the block can report it.
    int id;
    missingId: {
      id = R.id.action_button;
      // findChildViewById searches below rootView and returns null when the ID is absent; a view
      // of another class throws ClassCastException at this assignment.
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.download_icon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_row;
      LinearLayout itemRow = ViewBindings.findChildViewById(rootView, id);
      if (itemRow == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.uploading_indicator;
      ProgressBar uploadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (uploadingIndicator == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a LinearLayout makes the
      // cast throw.
      return new ItemAttachmentBinding((LinearLayout) rootView,
          actionButton,
          container,
          downloadIcon,
          fileName,
          icon,
          itemRow,
          progress,
          uploadingIndicator);
    }
    // Only the first missing ID in lookup order is named, so action_button is reported ahead of
    // container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
