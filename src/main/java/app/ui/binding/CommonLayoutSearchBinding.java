/*
 * Exposes an inflated common_layout_search view through its LinearLayout root. bind performs no
 * child lookups, so it has no missing-ID path.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code common_layout_search} layout. */
public final class CommonLayoutSearchBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public CommonLayoutSearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutSearchBinding bind(@NonNull View rootView) {
    // The cast is the only check made; a root of another type throws ClassCastException.
    return new CommonLayoutSearchBinding((LinearLayout) rootView);
  }
}
