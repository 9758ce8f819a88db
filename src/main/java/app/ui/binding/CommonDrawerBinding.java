/*
 * Wraps an inflated common_drawer view as its LinearLayout root. No child views are resolved, so
 * binding succeeds whenever the root has that type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code common_drawer} layout. */
public final class CommonDrawerBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public CommonDrawerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDrawerBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a LinearLayout.
    return new CommonDrawerBinding((LinearLayout) rootView);
  }
}
