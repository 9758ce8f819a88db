/*
 * Wraps an inflated category_title view and exposes it as its LinearLayout root. No child views
 * are looked up, so binding cannot fail on a missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code category_title} layout. */
public final class CategoryTitleBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public CategoryTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTitleBinding bind(@NonNull View rootView) {
    // The cast assumes the layout's root is a LinearLayout; any other root type throws
    // ClassCastException here.
    return new CategoryTitleBinding((LinearLayout) rootView);
  }
}
