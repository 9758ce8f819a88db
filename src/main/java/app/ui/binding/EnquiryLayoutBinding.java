/*
 * Wraps an inflated enquiry_layout view as its LinearLayout root. bind looks up no children, so
 * only a root of the wrong type can make it fail.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code enquiry_layout} layout. */
public final class EnquiryLayoutBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public EnquiryLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnquiryLayoutBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException.
    return new EnquiryLayoutBinding((LinearLayout) rootView);
  }
}
