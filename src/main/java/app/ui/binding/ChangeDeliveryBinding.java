/*
 * Wraps a ConstraintLayout that has already been inflated and holds the delivery-related text
 * views found inside it. The class has no inflate method, so the only way to obtain an instance is
 * bind on an existing view. bind looks up five TextViews by id in order and returns an instance
 * only when all are found. A missing one makes it throw NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ChangeDeliveryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Refers to the same object as root, since bind takes it straight from rootView rather than from
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView changeDeliveryText;

  @NonNull
  public final TextView deliveryPhoneNumber;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView shipmentAddress;

  @NonNull
  public final TextView titleDelivery;

  public ChangeDeliveryBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView changeDeliveryText,
      @NonNull TextView deliveryPhoneNumber, @NonNull TextView phoneText,
      @NonNull TextView shipmentAddress, @NonNull TextView titleDelivery) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.changeDeliveryText = changeDeliveryText;
    this.deliveryPhoneNumber = deliveryPhoneNumber;
    this.phoneText = phoneText;
    this.shipmentAddress = shipmentAddress;
    this.titleDelivery = titleDelivery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChangeDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      // Runs before any lookup. A root that is not a ConstraintLayout throws ClassCastException
      // here, even if some child views are missing as well.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_change_delivery;
      TextView changeDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (changeDeliveryText == null) {
        break missingId;
      }

      id = R.id.tv_delivery_phone_number;
      TextView deliveryPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_shipment_address;
      TextView shipmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (shipmentAddress == null) {
        break missingId;
      }

      id = R.id.tv_title_delivery;
      TextView titleDelivery = ViewBindings.findChildViewById(rootView, id);
      if (titleDelivery == null) {
        break missingId;
      }

      // root and contentLayout receive the same rootView object; the extra cast is needed only
      // because the parameter type is ConstraintLayout.
      return new ChangeDeliveryBinding((ConstraintLayout) rootView, contentLayout,
          changeDeliveryText, deliveryPhoneNumber, phoneText, shipmentAddress, titleDelivery);
    }
    // id holds the lookup that failed. For example, a missing tv_phone_text leaves id at
    // R.id.tv_phone_text, and getResourceName turns it into a name of the form
    // package:id/tv_phone_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
