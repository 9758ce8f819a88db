/*
 * Gives typed access to the root LinearLayout of a layout whose children are not exposed; bind
 * performs no lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code section_layout} layout. */
public final class SectionLayoutBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public SectionLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionLayoutBinding bind(@NonNull View rootView) {
    // Any root that is not a LinearLayout throws ClassCastException here.
    return new SectionLayoutBinding((LinearLayout) rootView);
  }
}
