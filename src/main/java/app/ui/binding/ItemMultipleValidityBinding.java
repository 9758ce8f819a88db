/*
 * Binds the views of the item_multiple_validity layout, a ConstraintLayout with four text views,
 * to typed final fields. inflate builds the tree and hands its root to bind, which checks the four
 * ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ItemMultipleValidityBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;

  @NonNull public final TextView tvDelete;

  @NonNull public final TextView tvEdit;

  @NonNull public final TextView tvPromotionLabel;

  @NonNull public final TextView tvValidityTitle;

  public ItemMultipleValidityBinding(@NonNull ConstraintLayout root, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvPromotionLabel,
      @NonNull TextView tvValidityTitle) {
    this.root = root;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvPromotionLabel = tvPromotionLabel;
    this.tvValidityTitle = tvValidityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMultipleValidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the item's own root; the parent is passed only to
    // give that root its layout params.
    View root = inflater.inflate(R.layout.item_multiple_validity, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultipleValidityBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Ids in this layout use two spellings, tv_delete beside tvPromotionLabel, so copy an id
      // exactly as written when adding or changing a lookup.
      id = R.id.tvPromotionLabel;
      TextView tvPromotionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionLabel == null) {
        break missingId;
      }

      id = R.id.tvValidityTitle;
      TextView tvValidityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; the four text views are passed
      // in field order.
      return new ItemMultipleValidityBinding((ConstraintLayout) rootView, tvDelete, tvEdit,
          tvPromotionLabel, tvValidityTitle);
    }
    // Reached only after a break; for example, a missing tv_edit leaves id at R.id.tv_edit, and
    // tvPromotionLabel and tvValidityTitle are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
