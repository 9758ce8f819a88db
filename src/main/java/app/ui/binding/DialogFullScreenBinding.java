/*
 * Binds a full-screen dialog layout with a close icon and a roadblock image under a LinearLayout
 * root. inflate creates the dialog_full_screen view, optionally adds it to a parent, and hands it
 * to bind. bind requires both images by ID and throws, naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/** View binding for the {@code dialog_full_screen} layout. */
public final class DialogFullScreenBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView ivClose;

  @NonNull public final ImageView ivRoadblockImage;

  public DialogFullScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose,
      @NonNull ImageView ivRoadblockImage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRoadblockImage = ivRoadblockImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root receives no parent-specific layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; adding it to the parent happens
    // right after and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // The close icon is looked up before the image, so when both are missing the message names
    // iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_roadblock_image;
      ImageView ivRoadblockImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRoadblockImage == null) {
        break missingId;
      }

      return new DialogFullScreenBinding((LinearLayout) rootView,
          ivClose,
          ivRoadblockImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
