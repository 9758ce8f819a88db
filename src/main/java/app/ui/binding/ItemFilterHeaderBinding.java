/*
 * Binds the views of the item_filter_header layout to typed fields: a list of filters and three
 * text views. inflate builds the tree and passes its root to bind, which casts the root, checks
 * the four child ids in order and throws with the name of the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ItemFilterHeaderBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  /**
   * The same LinearLayout object as root; both fields point at one view.
   */
  @NonNull public final LinearLayout rootAlias;

  @NonNull public final RecyclerView rvFilters;

  @NonNull public final TextView tvHeader;

  @NonNull public final TextView tvOptionHeaderBelow;

  @NonNull public final TextView tvOptionHeaderRight;

  public ItemFilterHeaderBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootAlias,
      @NonNull RecyclerView rvFilters, @NonNull TextView tvHeader,
      @NonNull TextView tvOptionHeaderBelow, @NonNull TextView tvOptionHeaderRight) {
    this.root = root;
    this.rootAlias = rootAlias;
    this.rvFilters = rvFilters;
    this.tvHeader = tvHeader;
    this.tvOptionHeaderBelow = tvOptionHeaderBelow;
    this.tvOptionHeaderRight = tvOptionHeaderRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is what bind searches; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_filter_header, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterHeaderBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before id is set; a break is still impossible at this point.
      LinearLayout rootAlias = (LinearLayout) rootView;

      id = R.id.rv_filters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_option_header_below;
      TextView tvOptionHeaderBelow = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionHeaderBelow == null) {
        break missingId;
      }

      id = R.id.tv_option_header_right;
      TextView tvOptionHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionHeaderRight == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once as rootAlias, so both fields hold the same
      // object.
      return new ItemFilterHeaderBinding((LinearLayout) rootView, rootAlias, rvFilters, tvHeader,
          tvOptionHeaderBelow, tvOptionHeaderRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the first of the four child ids that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
