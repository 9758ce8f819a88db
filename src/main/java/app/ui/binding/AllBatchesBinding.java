/*
 * Wraps the all-batches screen layout and keeps direct references to its toolbar, its
 * swipe-to-refresh root and a nested batch-list binding. Callers can inflate the layout through
 * either inflate method, both of which end in bind, or they can pass an existing root view
 * straight to bind. bind resolves each required child by id and throws if any one is absent, so a
 * returned instance always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class AllBatchesBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final BatchListBinding layoutBatch;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbarAllBatches;

  public AllBatchesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BatchListBinding layoutBatch, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Toolbar toolbarAllBatches) {
    this.rootView = rootView;
    this.layoutBatch = layoutBatch;
    this.refreshLayout = refreshLayout;
    this.toolbarAllBatches = toolbarAllBatches;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllBatchesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllBatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the parent only supplies layout parameters. The root
    // is added separately below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_all_batches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllBatchesBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id holding the last id tried, so the message below names the first missing
    // view. For example, a root without a toolbar_all_batches child is reported under that id.
    missingId: {
      id = R.id.layout_batch;
      View layoutBatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatch == null) {
        break missingId;
      }
      BatchListBinding binding_layoutBatch = BatchListBinding.bind(layoutBatch);

      // A root that is not a SwipeRefreshLayout throws ClassCastException here, before the toolbar
      // is checked.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.toolbar_all_batches;
      Toolbar toolbarAllBatches = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAllBatches == null) {
        break missingId;
      }

      return new AllBatchesBinding((SwipeRefreshLayout) rootView, binding_layoutBatch,
          refreshLayout, toolbarAllBatches);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
