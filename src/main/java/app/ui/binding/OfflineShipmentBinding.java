/*
 * Gives typed access to the checkbox, switch, spinner, info and error views inside a
 * ConstraintLayout-rooted tree. There is no inflate method, so a caller must already have that
 * tree and pass its root to bind. bind finds each child by ID in a fixed order and throws, naming
 * the first ID not found. Otherwise it returns an instance whose final fields never change, and
 * getRoot returns the ConstraintLayout given to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class OfflineShipmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbTentativeDelivery;

  @NonNull
  public final LinearLayout llInfoShipment;

  @NonNull
  public final LinearLayout llSpinnerOfflineShipment;

  @NonNull
  public final TextView physicalShipmentInstallmentErrorMsg;

  @NonNull
  public final AppCompatSpinner spinnerOfflineShipment;

  @NonNull
  public final SwitchCompat swOfflineShipment;

  @NonNull
  public final TextView tvOfflineInfo;

  public OfflineShipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbTentativeDelivery, @NonNull LinearLayout llInfoShipment,
      @NonNull LinearLayout llSpinnerOfflineShipment,
      @NonNull TextView physicalShipmentInstallmentErrorMsg,
      @NonNull AppCompatSpinner spinnerOfflineShipment, @NonNull SwitchCompat swOfflineShipment,
      @NonNull TextView tvOfflineInfo) {
    this.rootView = rootView;
    this.cbTentativeDelivery = cbTentativeDelivery;
    this.llInfoShipment = llInfoShipment;
    this.llSpinnerOfflineShipment = llSpinnerOfflineShipment;
    this.physicalShipmentInstallmentErrorMsg = physicalShipmentInstallmentErrorMsg;
    this.spinnerOfflineShipment = spinnerOfflineShipment;
    this.swOfflineShipment = swOfflineShipment;
    this.tvOfflineInfo = tvOfflineInfo;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout containing all seven IDs below. Otherwise
   * this throws a NullPointerException for the first missing ID, or a ClassCastException at the
   * final cast.
   */
  @NonNull
  public static OfflineShipmentBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the ID just searched, which the error path after the block
    // reports. Lookup order decides which ID is named when several are absent.
    missingId: {
      id = R.id.cb_tentative_delivery;
      CheckBox cbTentativeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cbTentativeDelivery == null) {
        break missingId;
      }

      id = R.id.ll_info_shipment;
      LinearLayout llInfoShipment = ViewBindings.findChildViewById(rootView, id);
      if (llInfoShipment == null) {
        break missingId;
      }

      id = R.id.ll_spinner_offline_shipment;
      LinearLayout llSpinnerOfflineShipment = ViewBindings.findChildViewById(rootView, id);
      if (llSpinnerOfflineShipment == null) {
        break missingId;
      }

      id = R.id.physical_shipment_installment_error_msg;
      TextView physicalShipmentInstallmentErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (physicalShipmentInstallmentErrorMsg == null) {
        break missingId;
      }

      id = R.id.spinner_offline_shipment;
      AppCompatSpinner spinnerOfflineShipment = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOfflineShipment == null) {
        break missingId;
      }

      id = R.id.sw_offline_shipment;
      SwitchCompat swOfflineShipment = ViewBindings.findChildViewById(rootView, id);
      if (swOfflineShipment == null) {
        break missingId;
      }

      id = R.id.tv_offline_info;
      TextView tvOfflineInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineInfo == null) {
        break missingId;
      }

      // The ConstraintLayout cast is evaluated only after all seven lookups succeed.
      return new OfflineShipmentBinding((ConstraintLayout) rootView, cbTentativeDelivery,
          llInfoShipment, llSpinnerOfflineShipment, physicalShipmentInstallmentErrorMsg,
          spinnerOfflineShipment, swOfflineShipment, tvOfflineInfo);
    }
    // Reached only via break. getResourceName turns the failed id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
