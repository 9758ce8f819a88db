/*
 * Wraps the fragment_batch_list layout, whose root is a SwipeRefreshLayout holding an included
 * layout_batch view that is exposed through BatchListBinding. inflate passes the new tree to bind,
 * which requires layout_batch and throws a NullPointerException naming it if absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class FragmentBatchListBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootLayout;

  @NonNull
  public final BatchListBinding layoutBatch;

  /**
   * Same object as rootLayout; bind assigns both from rootView.
   */
  @NonNull
  public final SwipeRefreshLayout rootBatchList;

  public FragmentBatchListBinding(@NonNull SwipeRefreshLayout rootLayout,
      @NonNull BatchListBinding layoutBatch, @NonNull SwipeRefreshLayout rootBatchList) {
    this.rootLayout = rootLayout;
    this.layoutBatch = layoutBatch;
    this.rootBatchList = rootBatchList;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentBatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_batch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatchListBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block and is reported by the exception below.
    int id;
    missingId: {
      id = R.id.layout_batch;
      View layoutBatch = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatch == null) {
        break missingId;
      }
      BatchListBinding layoutBatchBinding = BatchListBinding.bind(layoutBatch);

      // The cast runs only after layout_batch is found and bound, so a wrong root type surfaces as
      // ClassCastException after the nested bind.
      SwipeRefreshLayout rootBatchList = (SwipeRefreshLayout) rootView;

      return new FragmentBatchListBinding((SwipeRefreshLayout) rootView, layoutBatchBinding,
          rootBatchList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
