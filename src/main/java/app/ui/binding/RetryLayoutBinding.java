/*
 * Wraps a root LinearLayout that exposes no child views, so the only binding step is the cast in
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code retry_layout} layout. */
public final class RetryLayoutBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public RetryLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetryLayoutBinding bind(@NonNull View rootView) {
    // No lookup happens here; a root that is not a LinearLayout fails with ClassCastException.
    return new RetryLayoutBinding((LinearLayout) rootView);
  }
}
