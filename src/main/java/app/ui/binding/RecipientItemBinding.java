/*
 * Holds references to the check icon and two text views of one item_recipients_item row. inflate
 * creates the row and passes it to bind, which checks three required children in order and throws
 * an exception naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class RecipientItemBinding implements ViewBinding {

  public final LinearLayout rootView;

  public final ImageView ivCheck;

  public final TextView tvContentDesc;

  public final TextView tvContentPosition;

  public RecipientItemBinding(LinearLayout rootView, ImageView ivCheck, TextView tvContentDesc,
      TextView tvContentPosition) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvContentDesc = tvContentDesc;
    this.tvContentPosition = tvContentPosition;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecipientItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the row itself, using parent only for layout
    // params.
    View root = inflater.inflate(R.layout.item_recipients_item, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecipientItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_content_desc;
      TextView tvContentDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentDesc == null) {
        break missingId;
      }

      id = R.id.tv_content_position;
      TextView tvContentPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContentPosition == null) {
        break missingId;
      }

      // All three lookups succeeded. The root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new RecipientItemBinding((LinearLayout) rootView, ivCheck, tvContentDesc,
          tvContentPosition);
    }
    // If tv_content_position alone is missing, id is R.id.tv_content_position here and the message
    // gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
