/*
 * Binds a message dialog whose CardView root holds a message, a detail line and two option views,
 * all typed as TextView. inflate creates the layout and calls bind. bind resolves the four
 * children by ID and throws, naming the first one missing.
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

public final class NewCommonPortraitMessageDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Both options are typed as TextView, so only TextView members are reachable through these
   * fields.
   */
  @NonNull
  public final TextView bOptionLeft;

  @NonNull
  public final TextView bOptionRight;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMessage;

  public NewCommonPortraitMessageDialogBinding(@NonNull CardView rootView,
      @NonNull TextView bOptionLeft, @NonNull TextView bOptionRight, @NonNull TextView tvDetail,
      @NonNull TextView tvMessage) {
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
  public static NewCommonPortraitMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. The root is attached manually when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_common_portrait_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCommonPortraitMessageDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    // A null lookup breaks out of this block with id left at the missing child's ID.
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

      // The root must be a CardView. Otherwise this cast throws after every lookup has passed.
      return new NewCommonPortraitMessageDialogBinding((CardView) rootView, bOptionLeft,
          bOptionRight, tvDetail, tvMessage);
    }
    // Resolves the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
