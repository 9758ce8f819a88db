/*
 * Wraps an inflated empty_done view as its LinearLayout root. No child lookups happen, so binding
 * cannot fail on a missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code empty_done} layout. */
public final class EmptyDoneBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public EmptyDoneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyDoneBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the root is not a LinearLayout.
    return new EmptyDoneBinding((LinearLayout) rootView);
  }
}
