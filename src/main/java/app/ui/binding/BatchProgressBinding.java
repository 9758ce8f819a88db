/*
 * Binds a layout whose root is a SwipeRefreshLayout to typed fields: an included empty-state
 * layout, a RelativeLayout data container and a RecyclerView. inflate builds the view tree,
 * attaches it on request, then calls bind. bind checks each id in order and throws naming the
 * first one missing. The swipeRefresh field is the root itself, so rootView and swipeRefresh point
 * to one object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class BatchProgressBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * Holds the binding of the included layout found under batches_empty_view, not a raw view, so
   * its children are reached through this field.
   */
  @NonNull
  public final EmptyBatchesBinding emptyView;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final RecyclerView progressList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public BatchProgressBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EmptyBatchesBinding emptyView, @NonNull RelativeLayout dataLayout,
      @NonNull RecyclerView progressList, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.dataLayout = dataLayout;
    this.progressList = progressList;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still uses parent for layout params. attachToParent true
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_batch_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchProgressBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookup order is batches_empty_view, datalayout, rv_batch_progress, and the first absent id
    // is the one reported.
    missingId: {
      id = R.id.batches_empty_view;
      View batchesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (batchesEmptyView == null) {
        break missingId;
      }
      // Only a found view reaches EmptyBatchesBinding.bind, because a null one has already jumped
      // to the throw.
      EmptyBatchesBinding emptyView = EmptyBatchesBinding.bind(batchesEmptyView);

      id = R.id.datalayout;
      RelativeLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.rv_batch_progress;
      RecyclerView progressList = ViewBindings.findChildViewById(rootView, id);
      if (progressList == null) {
        break missingId;
      }

      // Needs no lookup because it is the root cast to SwipeRefreshLayout. A root of another type
      // throws ClassCastException here, after all id checks pass.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new BatchProgressBinding((SwipeRefreshLayout) rootView, emptyView, dataLayout,
          progressList, swipeRefresh);
    }
    // Reached only through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
