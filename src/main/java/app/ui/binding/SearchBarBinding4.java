/*
 * Wraps a search bar view that has already been inflated. bind finds a sort icon, a search layout,
 * a SearchView and a label under the given root, and keeps them along with the root. There are no
 * inflate methods, so the caller must supply the view, and its root must be a LinearLayout. A
 * missing id makes bind throw a NullPointerException that names the id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class SearchBarBinding4 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAssignmentSort;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * Same object as rootView. It is set from the root cast in bind, not found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tvSearch;

  public SearchBarBinding4(@NonNull LinearLayout rootView, @NonNull ImageView ivAssignmentSort,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout container,
      @NonNull SearchView searchView, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivAssignmentSort = ivAssignmentSort;
    this.layoutSearch = layoutSearch;
    this.container = container;
    this.searchView = searchView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding4 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_assignment_sort;
      ImageView ivAssignmentSort = ViewBindings.findChildViewById(rootView, id);
      if (ivAssignmentSort == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // Because the cast comes before the search_view lookup, a root of another type fails with
      // ClassCastException even when search_view or tv_search is also missing.
      LinearLayout container2 = (LinearLayout) rootView;

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new SearchBarBinding4((LinearLayout) rootView, ivAssignmentSort, layoutSearch,
          container2, searchView, tvSearch);
    }
    // id holds the last id assigned before the break, which is the missing one, e.g. tv_search
    // when only the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
