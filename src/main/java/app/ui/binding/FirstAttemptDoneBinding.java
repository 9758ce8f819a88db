/*
 * Wraps an inflated first_attempt_done view as its LinearLayout root. Binding looks up no child
 * IDs, so it succeeds whenever the root has that type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code first_attempt_done} layout. */
public final class FirstAttemptDoneBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public FirstAttemptDoneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstAttemptDoneBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a LinearLayout.
    return new FirstAttemptDoneBinding((LinearLayout) rootView);
  }
}
