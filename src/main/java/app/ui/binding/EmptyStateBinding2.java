/*
 * Exposes an inflated empty_state2 view through its LinearLayout root. bind resolves no children,
 * so the cast below is its only way to fail.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code empty_state2} layout. */
public final class EmptyStateBinding2 implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public EmptyStateBinding2(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding2 bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException here.
    return new EmptyStateBinding2((LinearLayout) rootView);
  }
}
