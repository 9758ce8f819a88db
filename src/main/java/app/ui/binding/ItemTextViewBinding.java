/*
 * Wraps a layout whose root is itself a single TextView, so binding needs no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.valmera.app.R;

public final class ItemTextViewBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  /**
   * Under bind this is the same object as root, since the layout's only view is its root.
   */
  @NonNull
  public final TextView tvText;

  public ItemTextViewBinding(@NonNull TextView root, @NonNull TextView tvText) {
    this.root = root;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextViewBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with message rootView despite the NonNull annotation; without
    // this check, casting null would succeed and pass null on.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView. There is no id lookup, so there is
    // no missing-id error here.
    TextView tvText = (TextView) rootView;

    return new ItemTextViewBinding((TextView) rootView, tvText);
  }
}
