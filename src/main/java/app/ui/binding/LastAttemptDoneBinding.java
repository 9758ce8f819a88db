/*
 * Wraps a view whose root is a LinearLayout and has no child views to resolve. bind only casts the
 * given view, so a view of any other type throws ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code last_attempt_done} layout. */
public final class LastAttemptDoneBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public LastAttemptDoneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastAttemptDoneBinding bind(@NonNull View rootView) {
    return new LastAttemptDoneBinding((LinearLayout) rootView);
  }
}
