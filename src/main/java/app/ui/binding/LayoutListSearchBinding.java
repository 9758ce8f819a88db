/*
 * Wraps the layout's root LinearLayout and exposes no child views; there is no inflate method, so
 * callers must supply a view they already have.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code layout_list_search} layout. */
public final class LayoutListSearchBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public LayoutListSearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListSearchBinding bind(@NonNull View rootView) {
    // Only casts the view without any ID lookup, so a root that is not a LinearLayout fails with
    // ClassCastException.
    return new LayoutListSearchBinding((LinearLayout) rootView);
  }
}
