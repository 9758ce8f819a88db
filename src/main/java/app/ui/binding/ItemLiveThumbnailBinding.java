/*
 * Wraps an already inflated item view, whose root is a LinearLayout, with typed references to one
 * image view and three text views. There is no inflate method, so callers inflate the layout
 * themselves and pass its root to bind. bind looks up each child in order and throws on the first
 * one missing. container is not looked up but is the root itself, so container and rootView hold
 * the same object.
 */
package app.ui.binding;

import co.valmera.app.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLiveThumbnailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvGoLive;

  @NonNull
  public final TextView tvScheduleLive;

  @NonNull
  public final TextView tvTextLive;

  @NonNull
  public final ImageView ivThumbnailLive;

  public ItemLiveThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThumbnailLive, @NonNull LinearLayout container,
      @NonNull TextView tvGoLive, @NonNull TextView tvScheduleLive,
      @NonNull TextView tvTextLive) {
    this.rootView = rootView;
    this.container = container;
    this.tvGoLive = tvGoLive;
    this.tvScheduleLive = tvScheduleLive;
    this.tvTextLive = tvTextLive;
    this.ivThumbnailLive = ivThumbnailLive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveThumbnailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_thumbnail_live;
      ImageView ivThumbnailLive = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailLive == null) {
        break missingId;
      }

      // findChildViewById only searches below the view it is given, so the root cannot be found by
      // its own id; it is reused directly as container.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_go_live;
      TextView tvGoLive = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLive == null) {
        break missingId;
      }

      id = R.id.tv_schedule_live;
      TextView tvScheduleLive = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleLive == null) {
        break missingId;
      }

      id = R.id.tv_text_live;
      TextView tvTextLive = ViewBindings.findChildViewById(rootView, id);
      if (tvTextLive == null) {
        break missingId;
      }

      // rootView and container receive the same LinearLayout; the constructor takes the image view
      // before container, unlike the field order, so keep arguments aligned when editing.
      return new ItemLiveThumbnailBinding((LinearLayout) rootView, ivThumbnailLive, container,
          tvGoLive, tvScheduleLive, tvTextLive);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
