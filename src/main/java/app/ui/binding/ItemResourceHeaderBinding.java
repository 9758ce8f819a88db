/*
 * Wraps an inflated item whose root is a LinearLayout, exposing a Button, a plain View, an
 * ImageView, a RelativeLayout and a TextView. There is no inflate, so the caller inflates and
 * passes the root to bind. bind finds five children by id in order, stops at the first that is
 * missing and raises an exception with that id's resource name. container aliases the root view
 * instead of being found by id.
 */
package app.ui.binding;

import co.valmera.app.R;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemResourceHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonAddResource;

  @NonNull
  public final View dummyView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final TextView tvHeaderText;

  @NonNull
  public final ImageView ivIcon;

  public ItemResourceHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAddResource, @NonNull View dummyView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout container, @NonNull RelativeLayout rlBackground,
      @NonNull TextView tvHeaderText) {
    this.rootView = rootView;
    this.buttonAddResource = buttonAddResource;
    this.dummyView = dummyView;
    this.container = container;
    this.rlBackground = rlBackground;
    this.tvHeaderText = tvHeaderText;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourceHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the message names the
      // earliest; for example, if both iv_icon and tv_header_text are missing, iv_icon is
      // reported.
      id = R.id.button_add_resource;
      Button buttonAddResource = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddResource == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is reused as container because findChildViewById searches only its descendants;
      // if the root is not a LinearLayout, this cast throws before rl_background is even checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rl_background;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.tv_header_text;
      TextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderText == null) {
        break missingId;
      }

      // The constructor takes ivIcon before container, so argument order differs from field order;
      // several arguments share a type, and a swap of two same-typed arguments would still
      // compile.
      return new ItemResourceHeaderBinding((LinearLayout) rootView, buttonAddResource, dummyView,
          ivIcon, container, rlBackground, tvHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
