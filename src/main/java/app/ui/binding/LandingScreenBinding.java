/*
 * Holds typed references to the views of the activity_landing_screen layout. inflate creates the
 * tree, adds it to a parent only when asked, and passes its root to bind. bind finds six required
 * children in a fixed order and casts each one, then builds the instance. The first missing id
 * ends the search with an exception that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class LandingScreenBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final Button btnDone;

  /**
   * Kept as a plain View, so whatever widget type the layout uses under this id is accepted.
   */
  public final View divider;

  public final LinearLayout llLandingScreenGroups;

  public final Toolbar toolbar;

  public final TextView tvLandingHeading;

  public final TextView tvLandingInfo;

  public LandingScreenBinding(LinearLayout rootView, Button btnDone, View divider,
      LinearLayout llLandingScreenGroups, Toolbar toolbar, TextView tvLandingHeading,
      TextView tvLandingInfo) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.divider = divider;
    this.llLandingScreenGroups = llLandingScreenGroups;
    this.toolbar = toolbar;
    this.tvLandingHeading = tvLandingHeading;
    this.tvLandingInfo = tvLandingInfo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the returned root has no layout params from a parent.
   */
  public static LandingScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LandingScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater returns the LinearLayout root itself; adding it to the
    // parent is left to the next step.
    View root = inflater.inflate(R.layout.activity_landing_screen, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LandingScreenBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.divider;
      // There is no cast here, unlike the other lookups, so only a missing view can fail this
      // step.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llLandingScreenGroups;
      LinearLayout llLandingScreenGroups = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLandingScreenGroups == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLandingHeading;
      TextView tvLandingHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLandingHeading == null) {
        break missingId;
      }

      id = R.id.tvLandingInfo;
      TextView tvLandingInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLandingInfo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new LandingScreenBinding((LinearLayout) rootView, btnDone, divider,
          llLandingScreenGroups, toolbar, tvLandingHeading, tvLandingInfo);
    }
    // For example, if btnDone and divider are found but llLandingScreenGroups is missing, id stops
    // at that value and the message names it, and the three later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
