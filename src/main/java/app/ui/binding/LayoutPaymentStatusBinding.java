/*
 * Binds a payment status layout: a LinearLayout root with a main icon, a close icon, title and
 * description text views, and an apply button. inflate creates the tree and hands it to bind,
 * which finds the five children in a fixed order. bind returns a binding only when all five are
 * present and otherwise throws with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import co.valmera.app.R;

public final class LayoutPaymentStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  public LayoutPaymentStatusBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton,
      @NonNull ImageView closeIcon, @NonNull ImageView mainIcon, @NonNull TextView descText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.closeIcon = closeIcon;
    this.mainIcon = mainIcon;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout's root rather than the parent,
    // which bind needs; the view is added by hand afterward. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its search so a break reports that view. For example, if iv_main is
    // missing, apply_button and iv_close have been found, and the message names iv_main.
    missingId: {
      id = R.id.apply_button;
      // The cast expects apply_button to be a Button; a view of another type with that id throws
      // ClassCastException.
      Button applyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView mainIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast, so it must be a LinearLayout, or this line throws ClassCastException.
      return new LayoutPaymentStatusBinding((LinearLayout) rootView, applyButton, closeIcon,
          mainIcon, descText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
