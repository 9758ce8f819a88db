/*
 * Exposes an inflated footer2 view through its LinearLayout root. No children are looked up, so
 * bind has no missing-view error.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code footer2} layout. */
public final class FooterBinding2 implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public FooterBinding2(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding2 bind(@NonNull View rootView) {
    // A root of another type throws ClassCastException at this cast.
    return new FooterBinding2((LinearLayout) rootView);
  }
}
