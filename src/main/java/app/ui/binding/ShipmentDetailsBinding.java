/*
 * Wraps a LinearLayout root and exposes nothing else. bind casts the given View, so any other view
 * type throws ClassCastException, and getRoot returns the same instance the constructor stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding for the {@code shipment_details} layout. */
public final class ShipmentDetailsBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public ShipmentDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShipmentDetailsBinding bind(@NonNull View rootView) {
    return new ShipmentDetailsBinding((LinearLayout) rootView);
  }
}
