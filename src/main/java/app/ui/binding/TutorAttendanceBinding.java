/*
 * Binds fragment_tutor_attendance to typed fields. inflate creates the tree, and bind resolves 13
 * descendants, of which empty_view is an include that is wrapped in CoursesEmptyStateBinding
 * rather than kept as a View. The constructor runs only after every lookup succeeds; the first
 * missing ID becomes a NullPointerException message, and a root other than a LinearLayout fails on
 * the final cast.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class TutorAttendanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding built from the included empty-state layout; its views are reached through this
   * object, not through a raw View.
   */
  @NonNull
  public final CoursesEmptyStateBinding emptyView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchContainer;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rvDateSelect;

  @NonNull
  public final RecyclerView rvEvents;

  /**
   * This is the androidx SearchView, so the layout must use that class under this ID; a framework
   * SearchView would fail the cast in bind.
   */
  @NonNull
  public final SearchView searchView;

  /**
   * A descendant found by ID, not the root; the root is the LinearLayout held in rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSearch;

  public TutorAttendanceBinding(@NonNull LinearLayout rootView,
      @NonNull CoursesEmptyStateBinding emptyView, @NonNull ImageView ivFilter,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutSearchContainer,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llFilter,
      @NonNull RecyclerView rvDateSelect, @NonNull RecyclerView rvEvents,
      @NonNull SearchView searchView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvDateText, @NonNull TextView tvFilter, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivFilter = ivFilter;
    this.layoutSearch = layoutSearch;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llDate = llDate;
    this.llFilter = llFilter;
    this.rvDateSelect = rvDateSelect;
    this.rvEvents = rvEvents;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDateText = tvDateText;
    this.tvFilter = tvFilter;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when requested, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_tutor_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorAttendanceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any failed lookup breaks out here and reaches the throw with id unchanged. Example: if
    // ll_date is missing, empty_view through layout_search_container resolve, id is left at
    // R.id.ll_date, and the message names it.
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs right after the include is found, before iv_filter is checked.
      CoursesEmptyStateBinding binding_emptyView = CoursesEmptyStateBinding.bind(emptyView);

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_container;
      LinearLayout layoutSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rv_date_select;
      RecyclerView rvDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvDateSelect == null) {
        break missingId;
      }

      id = R.id.rv_events;
      RecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_date_text;
      TextView tvDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvDateText == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all 13 lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new TutorAttendanceBinding((LinearLayout) rootView, binding_emptyView, ivFilter,
          layoutSearch, layoutSearchContainer, llDate, llFilter, rvDateSelect, rvEvents,
          searchView, swipeRefreshLayout, tvDateText, tvFilter, tvSearch);
    }
    // Turns the failed numeric ID into its full resource name so the thrown message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
