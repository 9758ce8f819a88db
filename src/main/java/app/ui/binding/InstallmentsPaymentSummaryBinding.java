/*
 * Wraps a LinearLayout root without any child references, so creating it never searches the view
 * tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code installments_payment_summary} layout. */
public final class InstallmentsPaymentSummaryBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public InstallmentsPaymentSummaryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallmentsPaymentSummaryBinding bind(@NonNull View rootView) {
    // The cast is the only check: a view of another class throws ClassCastException, and a
    // LinearLayout with any content is accepted.
    return new InstallmentsPaymentSummaryBinding((LinearLayout) rootView);
  }
}
