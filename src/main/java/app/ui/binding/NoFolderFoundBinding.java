/*
 * Wraps the no_folder_found layout's root LinearLayout only; bind is the single way to build it
 * from an existing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code no_folder_found} layout. */
public final class NoFolderFoundBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public NoFolderFoundBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoFolderFoundBinding bind(@NonNull View rootView) {
    // Nothing is looked up by ID; the cast alone fails with ClassCastException when the root is
    // not a LinearLayout.
    return new NoFolderFoundBinding((LinearLayout) rootView);
  }
}
