/*
 * Gives typed access to the eleven child views of the activity_edit_installment layout: the fee
 * and days/months inputs, their containers, the tax and total text views, the trigger date and the
 * toolbar. Callers get an instance from either inflate overload, which inflates the layout and
 * passes its root to bind, or they call bind directly on a root that is already inflated. bind
 * resolves each ID in a fixed order and throws on the first one that is absent. The resulting
 * object holds final references only and has no behaviour beyond getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class EditInstallmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etFeeAmount;

  @NonNull
  public final EditText etNumDaysMonths;

  /**
   * Despite its name this field holds a ScrollView, found under the ID layout_edit_installment, so
   * code that renames or retypes either side must keep the two in step.
   */
  @NonNull
  public final ScrollView installmentRelativeLayout;

  @NonNull
  public final LinearLayout llNoOfDaysMonths;

  @NonNull
  public final LinearLayout llTriggerDate;

  /**
   * This is the AndroidX AppCompat Toolbar, not android.widget.Toolbar, so the layout element must
   * be that class or a subclass, or the typed assignment in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoOfDaysMonths;

  @NonNull
  public final TextView tvTaxAmount;

  @NonNull
  public final TextView tvTaxAmountLabel;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTriggerDate;

  /**
   * Stores the views as given with no checks; only bind guarantees that each reference really came
   * from the layout.
   */
  public EditInstallmentBinding(@NonNull RelativeLayout rootView, @NonNull EditText etFeeAmount,
      @NonNull EditText etNumDaysMonths, @NonNull ScrollView installmentRelativeLayout,
      @NonNull LinearLayout llNoOfDaysMonths, @NonNull LinearLayout llTriggerDate,
      @NonNull Toolbar toolbar, @NonNull TextView tvNoOfDaysMonths,
      @NonNull TextView tvTaxAmount, @NonNull TextView tvTaxAmountLabel,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTriggerDate) {
    this.rootView = rootView;
    this.etFeeAmount = etFeeAmount;
    this.etNumDaysMonths = etNumDaysMonths;
    this.installmentRelativeLayout = installmentRelativeLayout;
    this.llNoOfDaysMonths = llNoOfDaysMonths;
    this.llTriggerDate = llTriggerDate;
    this.toolbar = toolbar;
    this.tvNoOfDaysMonths = tvNoOfDaysMonths;
    this.tvTaxAmount = tvTaxAmount;
    this.tvTaxAmountLabel = tvTaxAmountLabel;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTriggerDate = tvTriggerDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so this
    // form suits a root that becomes an activity's content rather than a child of a known
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, which bind needs; with true
    // it would return parent instead. Attaching is done below and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInstallmentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_fee_amount;
      // findChildViewById is generic, so the result is cast to EditText at this assignment; a view
      // of another type under this ID throws ClassCastException rather than reaching the
      // missing-view exception.
      EditText etFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (etFeeAmount == null) {
        break missingId;
      }

      id = R.id.et_num_days_months;
      EditText etNumDaysMonths = ViewBindings.findChildViewById(rootView, id);
      if (etNumDaysMonths == null) {
        break missingId;
      }

      id = R.id.layout_edit_installment;
      ScrollView installmentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (installmentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_of_days_months;
      LinearLayout llNoOfDaysMonths = ViewBindings.findChildViewById(rootView, id);
      if (llNoOfDaysMonths == null) {
        break missingId;
      }

      id = R.id.ll_trigger_date;
      LinearLayout llTriggerDate = ViewBindings.findChildViewById(rootView, id);
      if (llTriggerDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_of_days_months;
      TextView tvNoOfDaysMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfDaysMonths == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount;
      TextView tvTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount_label;
      TextView tvTaxAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxAmountLabel == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_trigger_date;
      TextView tvTriggerDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerDate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; getRoot relies on that type.
      return new EditInstallmentBinding((RelativeLayout) rootView, etFeeAmount, etNumDaysMonths,
          installmentRelativeLayout, llNoOfDaysMonths, llTriggerDate, toolbar, tvNoOfDaysMonths,
          tvTaxAmount, tvTaxAmountLabel, tvTotalAmount, tvTriggerDate);
    }
    // Only reachable through a break. For example, if et_fee_amount is found but
    // et_num_days_months is not, id still holds the second ID, and the message names that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
