/*
 * Binds the fragment_live_stream_content layout, a RelativeLayout root with fifteen required
 * descendants: a RecyclerView under a SwipeRefreshLayout, search views, LinearLayout blocks, a
 * Button, a FloatingActionButton, an ImageView and several text views. inflate creates the tree
 * and calls bind, which resolves each view by id in a fixed order and returns one object holding
 * them all. Any view that cannot be found aborts binding with a NullPointerException naming its
 * resource, so the layout and this class must change together. Fields are final and set once in
 * the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valmera.app.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveStreamContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Field name and id differ: bind resolves this field from btn_go_live_empty_state.
   */
  @NonNull
  public final Button btnGoLiveEmpty;

  @NonNull
  public final FloatingActionButton fabLive;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchContainer;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final RecyclerView rvList;

  /**
   * This is the AndroidX appcompat SearchView, not android.widget.SearchView; the view under
   * search_view must be of this class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView tvEmptyDescription;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTotalCount;

  public LiveStreamContentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGoLiveEmpty,
      @NonNull FloatingActionButton fabLive, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutSearchContainer,
      @NonNull LinearLayout llData, @NonNull LinearLayout llEmptyState,
      @NonNull RecyclerView rvList, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textInfo,
      @NonNull TextView tvEmptyDescription, @NonNull TextView tvEmptyTitle,
      @NonNull TextView tvSearch, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.btnGoLiveEmpty = btnGoLiveEmpty;
    this.fabLive = fabLive;
    this.ivEmpty = ivEmpty;
    this.layoutSearch = layoutSearch;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llData = llData;
    this.llEmptyState = llEmptyState;
    this.rvList = rvList;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textInfo = textInfo;
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvSearch = tvSearch;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_live_stream_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Fifteen lookups run in sequence and the first null jumps to the throw, so later views are
    // never searched; for example, with search_view absent, the eight views before it are found
    // and the message names search_view.
    missingId: {
      id = R.id.btn_go_live_empty_state;
      Button btnGoLiveEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnGoLiveEmpty == null) {
        break missingId;
      }

      id = R.id.fab_live;
      // FloatingActionButton comes from the Material components library; the view under fab_live
      // must be that class or a subclass, since the generic lookup casts on assignment.
      FloatingActionButton fabLive = ViewBindings.findChildViewById(rootView, id);
      if (fabLive == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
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

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // SwipeRefreshLayout and rvList are bound separately; both must exist even though one may
      // sit inside the other in the layout.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.tv_empty_description;
      TextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; it is not among the fifteen looked-up views, because
      // findChildViewById never matches the view it starts from.
      return new LiveStreamContentBinding((RelativeLayout) rootView, btnGoLiveEmpty, fabLive,
          ivEmpty, layoutSearch, layoutSearchContainer, llData, llEmptyState, rvList, searchView,
          swipeRefreshLayout, textInfo, tvEmptyDescription, tvEmptyTitle, tvSearch, tvTotalCount);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the view
    // unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
