/*
 * Wraps an empty-state layout that has a FrameLayout root, a text view and an image. There is no
 * inflate method, so callers must pass an already inflated view to bind. bind resolves both
 * children and throws a NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Resolved from R.id.empty_view_text, an ID that differs from the field name.
   */
  @NonNull
  public final TextView tvEmptyViewText;

  /**
   * Resolved from R.id.imageView, an ID that differs from the field name.
   */
  @NonNull
  public final ImageView ivImage;

  public EmptyViewBinding(@NonNull FrameLayout rootView, @NonNull TextView tvEmptyViewText,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.tvEmptyViewText = tvEmptyViewText;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view_text;
      TextView tvEmptyViewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyViewText == null) {
        break missingId;
      }

      // If this lookup fails, id holds R.id.imageView, so the message names that ID rather than
      // the field.
      id = R.id.imageView;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new EmptyViewBinding((FrameLayout) rootView, tvEmptyViewText, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
