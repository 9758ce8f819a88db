/*
 * Wraps a view that is itself a LinearLayout, with no child lookups. bind only rejects null and
 * casts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RootLinearLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public RootLinearLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootLinearLayoutBinding bind(@NonNull View rootView) {
    // Without this check the cast would accept null, and getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootLinearLayoutBinding((LinearLayout) rootView);
  }
}
