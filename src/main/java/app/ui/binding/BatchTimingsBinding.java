/*
 * Gives typed access to the views of the fragment_batch_timings layout. The root is a
 * SwipeRefreshLayout that holds a floating action button, a RecyclerView and an included
 * empty-state layout. Callers use inflate to create the layout, or bind to wrap a view that
 * already exists. Both paths end in bind, which looks up each required child by id and fails with
 * the first id it cannot find. The empty-state child is wrapped in its own
 * CoursesEmptyStateBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BatchTimingsBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddBatchTime;

  /**
   * Holds a nested binding over the included layout, not the raw view that bind found.
   */
  @NonNull
  public final CoursesEmptyStateBinding llEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Always the same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public BatchTimingsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FloatingActionButton fabAddBatchTime, @NonNull CoursesEmptyStateBinding llEmptyLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.fabAddBatchTime = fabAddBatchTime;
    this.llEmptyLayout = llEmptyLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchTimingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, and bind needs that root; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_batch_timings, parent, false);
    // When attachToParent is true, parent must be non-null, because the add is done here and not
    // by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchTimingsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup in this block sets id first; a null result breaks out past the return to the
    // throw below, so only the first missing view is reported and the later ones are never
    // checked.
    missingId: {
      id = R.id.fab_add_batch_time;
      FloatingActionButton fabAddBatchTime = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabAddBatchTime == null) {
        break missingId;
      }

      id = R.id.ll_empty_layout;
      View llEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the included view is known to exist.
      CoursesEmptyStateBinding binding_llEmptyLayout = CoursesEmptyStateBinding.bind(llEmptyLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so no lookup is done; a root of another type throws
      // ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new BatchTimingsBinding((SwipeRefreshLayout) rootView, fabAddBatchTime,
          binding_llEmptyLayout, recyclerView, swipeRefreshLayout);
    }
    // For example, if ll_empty_layout is absent, id still holds R.id.ll_empty_layout and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
