/*
 * Wraps a LinearLayout root and exposes no child views; bind only casts the view it is given, with
 * no lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code image_attach} layout. */
public final class ImageAttachBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public ImageAttachBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageAttachBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if rootView is not a LinearLayout; nothing else is checked.
    return new ImageAttachBinding((LinearLayout) rootView);
  }
}
