/*
 * Wraps only the root LinearLayout of poster_with_tips; callers pass an inflated view to bind and
 * get no child views back.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code poster_with_tips} layout. */
public final class PosterWithTipsBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public PosterWithTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterWithTipsBinding bind(@NonNull View rootView) {
    // The cast is all the checking done here; a root that is not a LinearLayout throws
    // ClassCastException.
    return new PosterWithTipsBinding((LinearLayout) rootView);
  }
}
