/*
 * Wraps the profile_picture layout's root LinearLayout only; there are no child view fields and no
 * inflate method.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code profile_picture} layout. */
public final class ProfilePictureBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public ProfilePictureBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePictureBinding bind(@NonNull View rootView) {
    // Construction only casts the given view, so any non-LinearLayout root throws
    // ClassCastException.
    return new ProfilePictureBinding((LinearLayout) rootView);
  }
}
