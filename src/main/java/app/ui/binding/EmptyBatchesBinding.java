/*
 * Wraps an already inflated view tree for an empty-batches state: a FrameLayout root with an
 * image, title and subtitle texts, and a TextView stored as emptyButton. The class offers only
 * bind and no inflate, so the caller must supply a root that already contains all four children.
 * bind looks them up in order and throws on the first one missing.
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

public final class EmptyBatchesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A TextView, not a Button, bound from id empty_batches_button.
   */
  @NonNull
  public final TextView emptyButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public EmptyBatchesBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyButton,
      @NonNull ImageView emptyImage, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    // Stores the arguments without null checks. Only bind guarantees that they are non-null.
    this.rootView = rootView;
    this.emptyButton = emptyButton;
    this.emptyImage = emptyImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBatchesBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block with its id.
    int id;
    // A break out of this block carries the id of the failed lookup to the exception below. If
    // only empty_batches_imageView is absent, emptyButton has already been found and that image id
    // is the one reported.
    missingId: {
      id = R.id.empty_batches_button;
      TextView emptyButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyButton == null) {
        break missingId;
      }

      id = R.id.empty_batches_imageView;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_batches_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.empty_batches_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Passing a root of any other type throws
      // ClassCastException once all four children are found.
      return new EmptyBatchesBinding((FrameLayout) rootView, emptyButton, emptyImage, subtitleText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
