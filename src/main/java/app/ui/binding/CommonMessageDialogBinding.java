/*
 * Binds a dialog layout with a CardView root to four TextViews: two option texts, a detail text
 * and a message text. inflate creates the views, adds them to the parent only when asked, and
 * defers to bind. bind checks bOptionLeft, bOptionRight, tvDetail and tvMessage in that order and
 * builds an instance only when all four exist. Otherwise it throws with the name of the first id
 * not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class CommonMessageDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Both option fields are typed TextView, so callers see only TextView methods whatever subclass
   * the layout uses there.
   */
  @NonNull
  public final TextView bOptionLeft;

  @NonNull
  public final TextView bOptionRight;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMessage;

  public CommonMessageDialogBinding(@NonNull CardView rootView, @NonNull TextView bOptionLeft,
      @NonNull TextView bOptionRight, @NonNull TextView tvDetail, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.bOptionLeft = bOptionLeft;
    this.bOptionRight = bOptionRight;
    this.tvDetail = tvDetail;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_new_common_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMessageDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Because the ids are checked in this order, a layout missing both tvDetail and tvMessage is
    // reported as missing tvDetail.
    missingId: {
      id = R.id.bOptionLeft;
      TextView bOptionLeft = ViewBindings.findChildViewById(rootView, id);
      if (bOptionLeft == null) {
        break missingId;
      }

      id = R.id.bOptionRight;
      TextView bOptionRight = ViewBindings.findChildViewById(rootView, id);
      if (bOptionRight == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The CardView cast runs last, so a root of another type that has all four ids fails with
      // ClassCastException rather than the missing-view message.
      return new CommonMessageDialogBinding((CardView) rootView, bOptionLeft, bOptionRight,
          tvDetail, tvMessage);
    }
    // Only a break reaches this point, and id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
