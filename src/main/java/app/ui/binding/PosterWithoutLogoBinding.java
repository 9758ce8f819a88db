/*
 * Wraps the poster_without_logo layout's root LinearLayout and nothing else; bind is the only way
 * to create it, from an existing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code poster_without_logo} layout. */
public final class PosterWithoutLogoBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public PosterWithoutLogoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterWithoutLogoBinding bind(@NonNull View rootView) {
    // No children are looked up, so only the cast can fail, with ClassCastException when the root
    // is not a LinearLayout.
    return new PosterWithoutLogoBinding((LinearLayout) rootView);
  }
}
