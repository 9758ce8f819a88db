/*
 * Adapts an inflated LinearLayout to the ViewBinding interface without looking up any children.
 * bind casts the passed View, throwing ClassCastException if it is not a LinearLayout, and getRoot
 * returns that same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code zente_lix} layout. */
public final class ZenteLixBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public ZenteLixBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenteLixBinding bind(@NonNull View rootView) {
    return new ZenteLixBinding((LinearLayout) rootView);
  }
}
