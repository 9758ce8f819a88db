/*
 * Wraps only the root LinearLayout of pay_installments; no child views are exposed and bind must
 * receive an inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code pay_installments} layout. */
public final class PayInstallmentsBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public PayInstallmentsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayInstallmentsBinding bind(@NonNull View rootView) {
    // Construction is just a cast; any root other than a LinearLayout throws ClassCastException.
    return new PayInstallmentsBinding((LinearLayout) rootView);
  }
}
