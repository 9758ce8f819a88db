/*
 * Binds fragment_unpaid_upcoming, whose root is itself a SwipeRefreshLayout holding a header
 * LinearLayout, a scroll view, a RecyclerView, an included search bar and four TextViews. inflate
 * inflates the layout and passes the root to bind, which checks each child by id in order and
 * throws a NullPointerException naming the first one missing. The root appears twice in the
 * finished binding, as rootView and as swipeRefresh.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class FragmentUnpaidUpcomingBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvUnpaidUpcoming;

  @NonNull
  public final SearchBarBinding searchLayout;

  /**
   * swipeRefresh is the same object as rootView, so refresh state set through either field shows
   * on the one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNoTransactions;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalLabel;

  public FragmentUnpaidUpcomingBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvUnpaidUpcoming, @NonNull SearchBarBinding searchLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvFilter,
      @NonNull TextView tvNoTransactions, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalLabel) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.nestedScrollView = nestedScrollView;
    this.rvUnpaidUpcoming = rvUnpaidUpcoming;
    this.searchLayout = searchLayout;
    this.swipeRefresh = swipeRefresh;
    this.tvFilter = tvFilter;
    this.tvNoTransactions = tvNoTransactions;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalLabel = tvTotalLabel;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnpaidUpcomingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root; addView then attaches it,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_unpaid_upcoming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnpaidUpcomingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which goes into the exception message.
    int id;
    missingId: {
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_unpaid_upcoming;
      RecyclerView rvUnpaidUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (rvUnpaidUpcoming == null) {
        break missingId;
      }

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // The search bar is an included layout, so its view is wrapped by SearchBarBinding.bind and
      // the field holds that binding, not the view.
      SearchBarBinding binding_searchLayout = SearchBarBinding.bind(searchLayout);

      // The root view itself is the swipe refresh layout.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // swipeRefresh was taken by cast without setting id, so it can never be the reported missing
      // view; findChildViewById searches only below rootView and would not find the root itself.
      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_no_transactions;
      TextView tvNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTransactions == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_label;
      TextView tvTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLabel == null) {
        break missingId;
      }

      // Both this cast and the one for swipeRefresh need the layout's top element to be a
      // SwipeRefreshLayout; otherwise ClassCastException is thrown before any lookup, since the
      // earlier cast runs first.
      return new FragmentUnpaidUpcomingBinding((SwipeRefreshLayout) rootView, llHeader,
          nestedScrollView, rvUnpaidUpcoming, binding_searchLayout, swipeRefresh, tvFilter,
          tvNoTransactions, tvTotalAmount, tvTotalLabel);
    }
    // Example: if tv_filter is absent, the four earlier lookups succeed, id is left at
    // R.id.tv_filter, and the three TextViews after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
