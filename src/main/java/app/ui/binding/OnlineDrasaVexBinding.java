/*
 * Binds a layout whose root is a LinearLayout containing a toolbar and two LinearLayout rows, with
 * ids ll_delete and ll_reorder_tabs. inflate builds the tree from activity_online_batch_settings
 * and passes the root to bind, which requires all three children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnlineDrasaVexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llReorderTabs;

  @NonNull
  public final Toolbar toolbar;

  public OnlineDrasaVexBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llReorderTabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llReorderTabs = llReorderTabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineDrasaVexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineDrasaVexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root manually means the method always returns the
    // inflated root, not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_online_batch_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineDrasaVexBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order delete row, reorder row, toolbar. If both rows exist but the
    // toolbar does not, id is left at R.id.toolbar and the exception names it.
    missingId: {
      id = R.id.ll_delete;

      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_reorder_tabs;

      LinearLayout llReorderTabs = ViewBindings.findChildViewById(rootView, id);
      if (llReorderTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the passed view to be a LinearLayout, matching the declared type of
      // rootView.
      return new OnlineDrasaVexBinding((LinearLayout) rootView, llDelete, llReorderTabs,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
