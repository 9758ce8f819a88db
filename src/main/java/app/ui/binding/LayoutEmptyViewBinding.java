/*
 * Binds an empty-state layout whose FrameLayout root holds an image, a title, a subtitle and their
 * LinearLayout. Only bind is offered, so the caller must supply a view that is already inflated.
 * bind finds the four children in a fixed order and throws a NullPointerException naming the first
 * one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import co.valmera.app.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptySubtitleText;

  @NonNull
  public final TextView emptyTitleText;

  @NonNull
  public final LinearLayout emptyLayout;

  public LayoutEmptyViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView emptyImage,
      @NonNull TextView emptySubtitleText, @NonNull TextView emptyTitleText,
      @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptySubtitleText = emptySubtitleText;
    this.emptyTitleText = emptyTitleText;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the view being searched. For example, if empty_title_text is missing, the image
    // and subtitle lookups succeed first, the message names empty_title_text, and ll_emptyView is
    // never checked.
    missingId: {
      id = R.id.empty_imageView;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_subtitle_text;
      TextView emptySubtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitleText == null) {
        break missingId;
      }

      id = R.id.empty_title_text;
      TextView emptyTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleText == null) {
        break missingId;
      }

      id = R.id.ll_emptyView;
      LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException.
      return new LayoutEmptyViewBinding((FrameLayout) rootView, emptyImage, emptySubtitleText,
          emptyTitleText, emptyLayout);
    }
    // The numeric id becomes its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
