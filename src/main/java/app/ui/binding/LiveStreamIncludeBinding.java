/*
 * Wraps only the root LinearLayout of live_stream_include; bind is the only way to build it, from
 * an existing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code live_stream_include} layout. */
public final class LiveStreamIncludeBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public LiveStreamIncludeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamIncludeBinding bind(@NonNull View rootView) {
    // Only the cast is checked, so a root that is not a LinearLayout fails with ClassCastException
    // and no missing-ID error can occur.
    return new LiveStreamIncludeBinding((LinearLayout) rootView);
  }
}
