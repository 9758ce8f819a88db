/*
 * Wraps a row rooted in a ConstraintLayout that holds two TextViews. It is created either by
 * inflate, which builds the layout and then calls bind, or by bind on a view already inflated from
 * that layout.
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

public final class ItemRestrictionTitleBinding implements ViewBinding {
  /**
   * The root is held only in this field, with no separate rootView, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvRestrictionStatus;

  @NonNull
  public final TextView tvRestrictionTitle;

  public ItemRestrictionTitleBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvRestrictionStatus, @NonNull TextView tvRestrictionTitle) {
    this.root = root;
    this.tvRestrictionStatus = tvRestrictionStatus;
    this.tvRestrictionTitle = tvRestrictionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRestrictionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated row, not the parent, is returned. The parent
    // still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_restriction_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRestrictionTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field names drop the view_ segment of the ids tv_view_restriction_status and
      // tv_view_restriction_title, so search the layout by the id form.
      id = R.id.tv_view_restriction_status;
      TextView tvRestrictionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRestrictionStatus == null) {
        break missingId;
      }

      id = R.id.tv_view_restriction_title;
      TextView tvRestrictionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestrictionTitle == null) {
        break missingId;
      }

      return new ItemRestrictionTitleBinding((ConstraintLayout) rootView, tvRestrictionStatus,
          tvRestrictionTitle);
    }
    // If the status view is absent, id still holds its value and the message names it; the title
    // view is checked only once the status view is found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
