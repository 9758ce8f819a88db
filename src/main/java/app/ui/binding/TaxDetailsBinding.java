/*
 * Binds the activity_tax_details layout's four text inputs and its toolbar into final typed
 * fields. inflate creates the layout and calls bind, while bind alone works on a view already
 * inflated from it. bind checks the ids one by one in a fixed order. The first missing id ends the
 * method with a NullPointerException naming it. Otherwise it builds the binding with the root cast
 * to LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

/** View binding for the {@code activity_tax_details} layout. */
public final class TaxDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this same object. bind's cast means the layout's top element must be a
   * LinearLayout.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final EditText etAddress;

  @NonNull public final EditText etBillingDetails;

  @NonNull public final EditText etGstin;

  @NonNull public final EditText etTax;

  @NonNull public final Toolbar toolbar;

  public TaxDetailsBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etBillingDetails, @NonNull EditText etGstin, @NonNull EditText etTax,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etBillingDetails = etBillingDetails;
    this.etGstin = etGstin;
    this.etTax = etTax;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root has to be added to a hierarchy by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater, and parent only provides layout parameters. The
    // addView below attaches it and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tax_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaxDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The first null ends this block with id on that lookup. For example, if et_gstin is missing,
    // et_address and et_billing_details are found, et_tax and toolbar are never tried, and the
    // message names et_gstin.
    missingId: {
      id = R.id.et_address;
      EditText etAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_billing_details;
      EditText etBillingDetails = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etBillingDetails == null) {
        break missingId;
      }

      id = R.id.et_gstin;
      EditText etGstin = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etGstin == null) {
        break missingId;
      }

      id = R.id.et_tax;
      EditText etTax = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTax == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The four EditTexts share one type, so their positional order must match the constructor.
      // Swapping etGstin and etTax, for instance, would compile but put each field on the wrong
      // input.
      return new TaxDetailsBinding((LinearLayout) rootView, etAddress, etBillingDetails, etGstin,
          etTax, toolbar);
    }
    // Only reached through a break. getResourceName formats the failed id as "package:type/entry"
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
