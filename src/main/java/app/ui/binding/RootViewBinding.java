/*
 * Wraps an existing view as a binding whose root is that view, with no children looked up and no
 * inflate method.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is the given view itself.
 */
public final class RootViewBinding implements ViewBinding {
  @NonNull public final View rootView;
  @NonNull public final View root;

  public RootViewBinding(@NonNull View rootView, @NonNull View root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RootViewBinding bind(@NonNull View root) {
    // The @NonNull annotation is not enforced at runtime, so this check is what stops a null root
    // from being stored.
    if (root == null) {
      throw new NullPointerException("rootView");
    }
    return new RootViewBinding(root, root);
  }
}
