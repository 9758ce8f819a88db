/*
 * Gives typed access to an inflated recipient row: its delete icon and its name text. inflate
 * creates R.layout.item_recipient unattached, attaches it when asked and calls bind. bind looks up
 * delete_button and then recipient_name, and throws NullPointerException naming the first one that
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/** View binding for the {@code item_recipient} layout. */
public final class ItemRecipientBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final ImageView deleteButton;

  @NonNull public final TextView recipientName;

  public ItemRecipientBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteButton,
      @NonNull TextView recipientName) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.recipientName = recipientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached so that the returned view is the row itself; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_recipient, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipientBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it at the missing view. A row without
    // delete_button reports that id, and recipient_name is never searched.
    missingId: {
      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.recipient_name;
      TextView recipientName = ViewBindings.findChildViewById(rootView, id);
      if (recipientName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemRecipientBinding((LinearLayout) rootView,
          deleteButton,
          recipientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
