/*
 * Gives typed access to the views of the thumbnail zoom item, whose root is a LinearLayout. The
 * class has no inflate method, so callers must pass bind a view tree they have already inflated.
 * bind finds three children by ID, reuses the root as zoomLayout, and builds the binding only when
 * all of them are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ItemThumbnailZoomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivThumbnailZoom;

  /**
   * Not looked up by ID: bind sets it to the root, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout zoomLayout;

  @NonNull
  public final TextView tvStartZoom;

  @NonNull
  public final TextView tvZoomText;

  public ItemThumbnailZoomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivThumbnailZoom, @NonNull LinearLayout zoomLayout,
      @NonNull TextView tvStartZoom, @NonNull TextView tvZoomText) {
    this.rootView = rootView;
    this.ivThumbnailZoom = ivThumbnailZoom;
    this.zoomLayout = zoomLayout;
    this.tvStartZoom = tvStartZoom;
    this.tvZoomText = tvZoomText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnailZoomBinding bind(@NonNull View rootView) {
    // Looks up every required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_thumbnail_zoom;
      ImageView ivThumbnailZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailZoom == null) {
        break missingId;
      }

      // The root cast runs after the first lookup, so a non-LinearLayout root throws
      // ClassCastException here, before tv_start_zoom and tv_zoom_text are looked up.
      LinearLayout zoomLayout = (LinearLayout) rootView;

      id = R.id.tv_start_zoom;
      TextView tvStartZoom = ViewBindings.findChildViewById(rootView, id);
      if (tvStartZoom == null) {
        break missingId;
      }

      id = R.id.tv_zoom_text;
      TextView tvZoomText = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomText == null) {
        break missingId;
      }

      return new ItemThumbnailZoomBinding((LinearLayout) rootView, ivThumbnailZoom, zoomLayout,
          tvStartZoom, tvZoomText);
    }
    // Reached only by a break. For example, a missing tv_zoom_text leaves id at that ID, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
