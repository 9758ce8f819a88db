/*
 * Holds the search row layout's RelativeLayout root with its search icon, its overlay text, its
 * SearchView and its sort button. The views come from inflating the layout or from binding a view
 * that already exists. Each path ends in bind, which checks the four children in a fixed order and
 * builds the binding only when all of them are found. Any absent child ends the lookup with a
 * NullPointerException carrying that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Binds R.layout.layout_search_sort, a list's search row: the search box, the overlay shown over
 * it while it is closed, the icon that opens it and the sort button.
 */
public final class LayoutSearchSortBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchOverlay;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageView sortButton;

  public LayoutSearchSortBinding(@NonNull RelativeLayout rootView, @NonNull ImageView searchIcon,
      @NonNull TextView searchOverlay, @NonNull SearchView searchView,
      @NonNull ImageView sortButton) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.searchOverlay = searchOverlay;
    this.searchView = searchView;
    this.sortButton = sortButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned binding pointed at the new
    // root; with attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_search_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchSortBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so when the labeled block breaks, id is exactly the ID
    // that failed; for example, a missing search_view is reported even when sort_button is also
    // missing, because search_view is checked first.
    int id;
    missingId: {
      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_overlay;
      TextView searchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (searchOverlay == null) {
        break missingId;
      }

      id = R.id.search_view;
      // The field is typed as the AppCompat SearchView, so the layout must use that class for this
      // assignment to succeed.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sort_button;
      ImageView sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type fails with ClassCastException
      // after all four children were found.
      return new LayoutSearchSortBinding((RelativeLayout) rootView, searchIcon, searchOverlay,
          searchView, sortButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
