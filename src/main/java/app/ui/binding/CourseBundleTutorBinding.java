/*
 * Wraps a course_bundle_tutor view as its LinearLayout root. No children are looked up, so a
 * layout without specific IDs still binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code course_bundle_tutor} layout. */
public final class CourseBundleTutorBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public CourseBundleTutorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseBundleTutorBinding bind(@NonNull View rootView) {
    // Binding fails only through this cast, when the root is not a LinearLayout.
    return new CourseBundleTutorBinding((LinearLayout) rootView);
  }
}
