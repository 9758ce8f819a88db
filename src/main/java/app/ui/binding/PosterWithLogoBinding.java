/*
 * Wraps the poster_with_logo layout's root LinearLayout alone; it has no child fields and can only
 * be built with bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code poster_with_logo} layout. */
public final class PosterWithLogoBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public PosterWithLogoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterWithLogoBinding bind(@NonNull View rootView) {
    // There is no ID lookup, so the cast is the only failure point, throwing ClassCastException
    // for other root types.
    return new PosterWithLogoBinding((LinearLayout) rootView);
  }
}
