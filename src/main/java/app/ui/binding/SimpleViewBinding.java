/*
 * Wraps an existing view without inflating it or looking anything up; viewKey1 and rootView refer
 * to the same view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SimpleViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View viewKey1;

  public SimpleViewBinding(@NonNull View rootView, @NonNull View viewKey1) {
    this.rootView = rootView;
    this.viewKey1 = viewKey1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleViewBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before anything is
    // constructed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    View viewKey1 = rootView;
    return new SimpleViewBinding(rootView, viewKey1);
  }
}
