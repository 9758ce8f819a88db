/*
 * Exposes an inflated fee_history view through its LinearLayout root. No child views are resolved,
 * so binding has no missing-ID path.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code fee_history} layout. */
public final class FeeHistoryBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public FeeHistoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeHistoryBinding bind(@NonNull View rootView) {
    // Fails only through this cast, when the root is not a LinearLayout.
    return new FeeHistoryBinding((LinearLayout) rootView);
  }
}
