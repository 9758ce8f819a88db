/*
 * Wraps the root LinearLayout of the layout_message_editor layout and nothing else; bind needs an
 * already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code layout_message_editor} layout. */
public final class LayoutMessageEditorBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public LayoutMessageEditorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageEditorBinding bind(@NonNull View rootView) {
    // No children are looked up here; the only check is the cast, which throws ClassCastException
    // for a non-LinearLayout root.
    return new LayoutMessageEditorBinding((LinearLayout) rootView);
  }
}
