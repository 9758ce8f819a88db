/*
 * Wraps the ll_help_videos layout's root LinearLayout alone; no children are exposed and no
 * inflating happens here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code ll_help_videos} layout. */
public final class LlHelpVideosBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public LlHelpVideosBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlHelpVideosBinding bind(@NonNull View rootView) {
    // The binding is only a cast of the given view; any root other than a LinearLayout throws
    // ClassCastException.
    return new LlHelpVideosBinding((LinearLayout) rootView);
  }
}
