/*
 * Binds the ten views of an add-or-edit installment screen into one object whose fields give typed
 * access to each of them. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated root to bind. Both routes end in bind, which resolves every child by
 * ID and then builds the instance. The root must be a RelativeLayout and every listed child must
 * exist, or bind throws before any binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ActivityAddEditInstallmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bDone;

  @NonNull
  public final EditText etFeeAmount;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final Spinner spinnerStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvTaxAmount;

  @NonNull
  public final TextView tvTaxAmountHeading;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Takes views that bind has already resolved and stores each one as given, without checking
   * them, so a direct caller must supply the matching children itself.
   */
  public ActivityAddEditInstallmentBinding(@NonNull RelativeLayout rootView, @NonNull Button bDone,
      @NonNull EditText etFeeAmount, @NonNull EditText etNotes, @NonNull Spinner spinnerStatus,
      @NonNull Toolbar toolbar, @NonNull TextView tvSelectDate, @NonNull TextView tvTaxAmount,
      @NonNull TextView tvTaxAmountHeading, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.etFeeAmount = etFeeAmount;
    this.etNotes = etNotes;
    this.spinnerStatus = spinnerStatus;
    this.toolbar = toolbar;
    this.tvSelectDate = tvSelectDate;
    this.tvTaxAmount = tvTaxAmount;
    this.tvTaxAmountHeading = tvTaxAmountHeading;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEditInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach the root. The parent only supplies layout
    // parameters, and the root is added by hand below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_add_edit_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEditInstallmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup break straight to the error path while id still
    // holds the ID that was not found.
    missingId: {
      id = R.id.b_done;
      Button bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.et_fee_amount;
      EditText etFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (etFeeAmount == null) {
        break missingId;
      }

      id = R.id.et_notes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.spinner_status;
      Spinner spinnerStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount;
      TextView tvTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount_heading;
      TextView tvTaxAmountHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAmountHeading == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the root to be a
      // RelativeLayout, and any other root type throws ClassCastException here even though every
      // child was found.
      return new ActivityAddEditInstallmentBinding((RelativeLayout) rootView, bDone, etFeeAmount,
          etNotes, spinnerStatus, toolbar, tvSelectDate, tvTaxAmount, tvTaxAmountHeading,
          tvTotalAmount);
    }
    // Turns the failing numeric ID into its resource name, so the message names the missing view
    // instead of showing a bare integer. This local shares the label's name, but labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
