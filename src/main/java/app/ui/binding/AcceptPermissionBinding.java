/*
 * Gives typed access to the six views of the dialog_accept_permission layout, so callers don't do
 * their own id lookups. The inflate methods build the layout and pass its root to bind, which can
 * also be called on a view already inflated from the same layout. bind looks up each child id in a
 * fixed order and stops at the first one it can't find, throwing with that id's resource name.
 * When every lookup succeeds, the views go to the constructor, and getRoot hands back the CardView
 * at the top.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;
import co.valmera.app.ui.custom.CustomScrollView;

/** View binding for the {@code dialog_accept_permission} layout. */
public final class AcceptPermissionBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns. bind casts the root to CardView, so a layout whose
   * top element is another type fails with ClassCastException, not with the missing-view message.
   */
  @NonNull public final CardView rootView;

  @NonNull public final CheckBox cbAccept;

  @NonNull public final CustomScrollView scrollViewMsg;

  @NonNull public final TextView tvDone;

  @NonNull public final TextView tvMessage;

  @NonNull public final TextView tvTitle;

  public AcceptPermissionBinding(@NonNull CardView rootView, @NonNull CheckBox cbAccept,
      @NonNull CustomScrollView scrollViewMsg, @NonNull TextView tvDone,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbAccept = cbAccept;
    this.scrollViewMsg = scrollViewMsg;
    this.tvDone = tvDone;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AcceptPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout_* attributes get no parent to resolve
    // against. The result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcceptPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_accept_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcceptPermissionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the lookup that failed. For example, if
    // tv_message is absent, cb_accept, scroll_view_msg and tv_done are found first, and then id
    // stays R.id.tv_message.
    missingId: {
      id = R.id.cb_accept;
      CheckBox cbAccept = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAccept == null) {
        break missingId;
      }

      id = R.id.scroll_view_msg;
      CustomScrollView scrollViewMsg = (CustomScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMsg == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AcceptPermissionBinding((CardView) rootView, cbAccept, scrollViewMsg, tvDone,
          tvMessage, tvTitle);
    }
    // getResourceName turns the int into a "package:type/entry" string, so the message names the
    // view, for example one ending in id/tv_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
