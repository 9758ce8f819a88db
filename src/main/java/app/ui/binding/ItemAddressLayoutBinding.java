/*
 * Binds item_address_layout, a CardView root holding a divider, a radio button and five TextViews.
 * inflate passes the inflated root to bind, which finds each child by id in declaration order,
 * throws a NullPointerException naming the first missing one, and otherwise builds the binding
 * with all eight fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ItemAddressLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * divider is typed as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton rbSelectAddress;

  @NonNull
  public final TextView tvAddressDelete;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvShipmentAddress;

  @NonNull
  public final TextView tvShipmentEdit;

  public ItemAddressLayoutBinding(@NonNull CardView rootView, @NonNull View divider,
      @NonNull RadioButton rbSelectAddress, @NonNull TextView tvAddressDelete,
      @NonNull TextView tvPhoneNo, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvShipmentAddress, @NonNull TextView tvShipmentEdit) {
    this.rootView = rootView;
    this.divider = divider;
    this.rbSelectAddress = rbSelectAddress;
    this.tvAddressDelete = tvAddressDelete;
    this.tvPhoneNo = tvPhoneNo;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvShipmentAddress = tvShipmentAddress;
    this.tvShipmentEdit = tvShipmentEdit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card itself rather than the parent; addView then
    // attaches it, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which goes into the exception message.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rb_select_address;
      // findChildViewById is generic, so the result goes to the declared type without a written
      // cast; a view of another class under this id fails with ClassCastException at the
      // assignment, not with the missing-view exception.
      RadioButton rbSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (rbSelectAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_delete;
      TextView tvAddressDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDelete == null) {
        break missingId;
      }

      id = R.id.tv_phone_no;
      TextView tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_shipment_address;
      TextView tvShipmentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentAddress == null) {
        break missingId;
      }

      id = R.id.tv_shipment_edit;
      TextView tvShipmentEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvShipmentEdit == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if bind is given a root of any other class.
      return new ItemAddressLayoutBinding((CardView) rootView, divider, rbSelectAddress,
          tvAddressDelete, tvPhoneNo, tvPhoneTitle, tvShipmentAddress, tvShipmentEdit);
    }
    // Example: with tv_phone_no missing, id holds R.id.tv_phone_no at the break, so the message
    // names it and tv_phone_title through tv_shipment_edit are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
