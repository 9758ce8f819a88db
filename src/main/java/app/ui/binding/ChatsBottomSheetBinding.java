/*
 * Gives typed access to the views of the chats bottom sheet layout: a cancel text and seven option
 * texts under a LinearLayout root. inflate builds the view tree from the layout and hands it to
 * bind. bind looks up each child view by id and either returns a binding holding all eight of them
 * or throws, naming the first id it could not find. The fields are final and set once by the
 * constructor, so a binding always refers to the same views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ChatsBottomSheetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tvCancel;

  public final TextView tvOption1;

  public final TextView tvOption2;

  public final TextView tvOption3;

  public final TextView tvOption4;

  public final TextView tvOption5;

  public final TextView tvOption6;

  public final TextView tvOption7;

  /**
   * Stores the views exactly as given without checking them; only bind guarantees that none of
   * them is null.
   */
  public ChatsBottomSheetBinding(LinearLayout rootView, TextView tvCancel,
      TextView tvOption1, TextView tvOption2, TextView tvOption3,
      TextView tvOption4, TextView tvOption5, TextView tvOption6,
      TextView tvOption7) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvOption4 = tvOption4;
    this.tvOption5 = tvOption5;
    this.tvOption6 = tvOption6;
    this.tvOption7 = tvOption7;
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the root passed to the constructor; for a binding made by inflate, attachToParent
    // may already have added this view to the parent.
    return rootView;
  }

  public static ChatsBottomSheetBinding inflate(LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params derived from a parent, and it is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ChatsBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent while leaving the attaching to the next step; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottomsheet_chats_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatsBottomSheetBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Views are checked in this fixed order, so if both tv_option_1 and tv_option_5 are missing,
    // the break happens at tv_option_1 and the error names that id.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_option_1;
      TextView tvOption1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOption1 == null) {
        break missingId;
      }

      id = R.id.tv_option_2;
      TextView tvOption2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOption2 == null) {
        break missingId;
      }

      id = R.id.tv_option_3;
      TextView tvOption3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOption3 == null) {
        break missingId;
      }

      id = R.id.tv_option_4;
      TextView tvOption4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOption4 == null) {
        break missingId;
      }

      id = R.id.tv_option_5;
      TextView tvOption5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOption5 == null) {
        break missingId;
      }

      id = R.id.tv_option_6;
      TextView tvOption6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOption6 == null) {
        break missingId;
      }

      id = R.id.tv_option_7;
      TextView tvOption7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOption7 == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws ClassCastException, even when
      // every child was found.
      return new ChatsBottomSheetBinding((LinearLayout) rootView, tvCancel, tvOption1, tvOption2,
          tvOption3, tvOption4, tvOption5, tvOption6, tvOption7);
    }
    // Only reached through a break, so id still holds the missing view's id; getResourceName turns
    // it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
