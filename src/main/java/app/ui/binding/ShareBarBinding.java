/*
 * Wraps the root LinearLayout of a share bar without looking up any child views, so a binding is
 * only a typed handle on that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code share_bar} layout. */
public final class ShareBarBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public ShareBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBarBinding bind(@NonNull View rootView) {
    // The cast is the only check made.
    return new ShareBarBinding((LinearLayout) rootView);
  }
}
