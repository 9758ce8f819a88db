/*
 * Wraps one existing view as a ViewBinding, exposing it under two names that point to the same
 * object.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class RootViewBinding2 implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * The same reference as rootView, set by bind.
   */
  @NonNull
  public final View rootAlias;

  public RootViewBinding2(@NonNull View rootView, @NonNull View rootAlias) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RootViewBinding2 bind(@NonNull View rootView) {
    // Annotations are not enforced at run time, so a null root is rejected here with an explicit
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    View rootAlias = rootView;

    return new RootViewBinding2(rootView, rootAlias);
  }
}
