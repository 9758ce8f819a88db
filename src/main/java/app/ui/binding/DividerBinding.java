/*
 * Binds the divider layout, whose root is a LinearLayout, to typed references: one child found by
 * id plus the root itself exposed again as container. inflate builds the tree and passes it to
 * bind, which throws if the divider child is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class DividerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout container;

  public DividerBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout container) {
    this.root = rootView;
    this.divider = divider;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    // Only one child is required, so the failure is handled inline rather than through a labelled
    // block. The message names the id divider.
    int id = R.id.divider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // container is the root itself, not a separate child, so root and container refer to the same
    // LinearLayout. This cast and the one below throw ClassCastException if the root is another
    // type.
    LinearLayout container = (LinearLayout) rootView;

    return new DividerBinding((LinearLayout) rootView, divider, container);
  }
}
