/*
 * Binds the activity_offline_download_files layout to final fields, combining plain views with two
 * nested bindings for included sub-layouts. inflate builds the tree and hands its root to bind.
 * bind checks each required id in order, wraps the search bar view in SearchBarBinding3 and the
 * empty-state view in EmptyStateBinding, and passes the results to the constructor. The top view
 * is stored twice, as root and as contentRoot. A missing required view ends bind with a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

import com.google.android.material.appbar.AppBarLayout;

public final class OfflineDownloadFilesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed wrapper over the view with id common_search_ui; SearchBarBinding3.bind builds it and
   * checks that sub-layout's own required views.
   */
  @NonNull
  public final SearchBarBinding3 commonSearchUi;

  /**
   * Built from the view with id ll_empty_state, so this field's name does not match the id it is
   * looked up by.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  /**
   * Same object as root: bind casts rootView once for this field and again for root.
   */
  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final RecyclerView offlineDownloadFilesRecyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSort;

  public OfflineDownloadFilesBinding(@NonNull LinearLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull SearchBarBinding3 commonSearchUi,
      @NonNull EmptyStateBinding emptyState, @NonNull LinearLayout contentRoot,
      @NonNull RecyclerView offlineDownloadFilesRecyclerview,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvCount, @NonNull TextView tvSort) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.commonSearchUi = commonSearchUi;
    this.emptyState = emptyState;
    this.contentRoot = contentRoot;
    this.offlineDownloadFilesRecyclerview = offlineDownloadFilesRecyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OfflineDownloadFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineDownloadFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand, so a true attachToParent
    // requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_offline_download_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineDownloadFilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the first view that is
    // missing.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.common_search_ui;
      View commonSearchUi = ViewBindings.findChildViewById(rootView, id);
      if (commonSearchUi == null) {
        break missingId;
      }
      // If the search bar's own children are incomplete, SearchBarBinding3.bind throws its own
      // NullPointerException, which names an id inside that sub-layout rather than
      // common_search_ui.
      SearchBarBinding3 binding_commonSearchUi = SearchBarBinding3.bind(commonSearchUi);

      id = R.id.ll_empty_state;
      View llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(llEmptyState);

      // This cast sits in the middle of the sequence, so a root that is not a LinearLayout throws
      // ClassCastException before the recycler view and the later ids are checked.
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.offline_download_files_recyclerview;
      RecyclerView offlineDownloadFilesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (offlineDownloadFilesRecyclerview == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      return new OfflineDownloadFilesBinding((LinearLayout) rootView, appBarLayout,
          binding_commonSearchUi, binding_emptyState, contentRoot, offlineDownloadFilesRecyclerview,
          swipeRefreshLayout, toolbar, tvCount, tvSort);
    }
    // Example: if the app bar, both sub-layouts and the recycler view are found but
    // swipe_refresh_layout is absent, id holds R.id.swipe_refresh_layout and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
