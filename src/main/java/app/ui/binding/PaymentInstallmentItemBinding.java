/*
 * Binds one payment instalment row: a header, a details block, a third LinearLayout, texts for
 * edit, delete, download and viewing notes, amount, tax and due-date texts, a paid marker, and
 * three plain View dividers. inflate builds the row and passes it to bind, which looks up all
 * eighteen children in turn and either builds the binding or throws with the first absent id. The
 * binding only holds references; it sets no text or visibility, which is left to whoever fills the
 * row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class PaymentInstallmentItemBinding implements ViewBinding {
  /**
   * The row's top LinearLayout, returned by getRoot; when built by bind, the other eighteen fields
   * are views found inside it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInstallmentDetails;

  @NonNull
  public final LinearLayout llItemHeader;

  @NonNull
  public final LinearLayout llPayViaEzCredAvailable;

  @NonNull
  public final TextView tvInstalmentDelete;

  @NonNull
  public final TextView tvInstalmentDownload;

  @NonNull
  public final TextView tvInstalmentDueDate;

  @NonNull
  public final TextView tvInstalmentDueDateHeading;

  @NonNull
  public final TextView tvInstalmentEdit;

  @NonNull
  public final TextView tvInstalmentFeeAmount;

  @NonNull
  public final TextView tvInstalmentIsPaid;

  @NonNull
  public final TextView tvInstalmentName;

  @NonNull
  public final TextView tvInstalmentTaxAmount;

  @NonNull
  public final TextView tvInstalmentTaxHeading;

  @NonNull
  public final TextView tvInstalmentTotalAmount;

  @NonNull
  public final TextView tvInstalmentViewNotes;

  /**
   * Typed as plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewVerticalDivider;

  /**
   * Takes nineteen parameters, twelve of them TextView, so swapping two of the same type still
   * compiles but wires the wrong view; the order must match the call in bind.
   */
  public PaymentInstallmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInstallmentDetails, @NonNull LinearLayout llItemHeader,
      @NonNull LinearLayout llPayViaEzCredAvailable, @NonNull TextView tvInstalmentDelete,
      @NonNull TextView tvInstalmentDownload, @NonNull TextView tvInstalmentDueDate,
      @NonNull TextView tvInstalmentDueDateHeading, @NonNull TextView tvInstalmentEdit,
      @NonNull TextView tvInstalmentFeeAmount, @NonNull TextView tvInstalmentIsPaid,
      @NonNull TextView tvInstalmentName, @NonNull TextView tvInstalmentTaxAmount,
      @NonNull TextView tvInstalmentTaxHeading, @NonNull TextView tvInstalmentTotalAmount,
      @NonNull TextView tvInstalmentViewNotes, @NonNull View viewDivider1,
      @NonNull View viewDivider2, @NonNull View viewVerticalDivider) {
    this.rootView = rootView;
    this.llInstallmentDetails = llInstallmentDetails;
    this.llItemHeader = llItemHeader;
    this.llPayViaEzCredAvailable = llPayViaEzCredAvailable;
    this.tvInstalmentDelete = tvInstalmentDelete;
    this.tvInstalmentDownload = tvInstalmentDownload;
    this.tvInstalmentDueDate = tvInstalmentDueDate;
    this.tvInstalmentDueDateHeading = tvInstalmentDueDateHeading;
    this.tvInstalmentEdit = tvInstalmentEdit;
    this.tvInstalmentFeeAmount = tvInstalmentFeeAmount;
    this.tvInstalmentIsPaid = tvInstalmentIsPaid;
    this.tvInstalmentName = tvInstalmentName;
    this.tvInstalmentTaxAmount = tvInstalmentTaxAmount;
    this.tvInstalmentTaxHeading = tvInstalmentTaxHeading;
    this.tvInstalmentTotalAmount = tvInstalmentTotalAmount;
    this.tvInstalmentViewNotes = tvInstalmentViewNotes;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewVerticalDivider = viewVerticalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentInstallmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the view passed to bind is the row root and not the parent.
    View root = inflater.inflate(R.layout.item_payment_installment, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentInstallmentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups follow the field order. A layout missing both tv_instalment_tax_heading and
    // view_divider_1 fails at tv_instalment_tax_heading, the thirteenth check, and never reaches
    // the dividers, so only that name is reported.
    missingId: {
      id = R.id.ll_installment_details;
      LinearLayout llInstallmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (llInstallmentDetails == null) {
        break missingId;
      }

      id = R.id.ll_item_header;
      LinearLayout llItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (llItemHeader == null) {
        break missingId;
      }

      // This id is written in camel case, unlike its neighbours; the lookup needs the exact id
      // from the layout, so renaming it there means changing it here too.
      id = R.id.llPayViaEzCredAvailable;
      LinearLayout llPayViaEzCredAvailable = ViewBindings.findChildViewById(rootView, id);
      if (llPayViaEzCredAvailable == null) {
        break missingId;
      }

      id = R.id.tv_instalment_delete;
      TextView tvInstalmentDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentDelete == null) {
        break missingId;
      }

      id = R.id.tv_instalment_download;
      TextView tvInstalmentDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentDownload == null) {
        break missingId;
      }

      id = R.id.tv_instalment_due_date;
      TextView tvInstalmentDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentDueDate == null) {
        break missingId;
      }

      id = R.id.tv_instalment_due_date_heading;
      TextView tvInstalmentDueDateHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentDueDateHeading == null) {
        break missingId;
      }

      id = R.id.tv_instalment_edit;
      TextView tvInstalmentEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentEdit == null) {
        break missingId;
      }

      id = R.id.tv_instalment_fee_amount;
      TextView tvInstalmentFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentFeeAmount == null) {
        break missingId;
      }

      id = R.id.tv_instalment_is_paid;
      TextView tvInstalmentIsPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentIsPaid == null) {
        break missingId;
      }

      id = R.id.tv_instalment_name;
      TextView tvInstalmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentName == null) {
        break missingId;
      }

      id = R.id.tv_instalment_tax_amount;
      TextView tvInstalmentTaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentTaxAmount == null) {
        break missingId;
      }

      id = R.id.tv_instalment_tax_heading;
      TextView tvInstalmentTaxHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentTaxHeading == null) {
        break missingId;
      }

      id = R.id.tv_instalment_total_amount;
      TextView tvInstalmentTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_instalment_view_notes;
      TextView tvInstalmentViewNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentViewNotes == null) {
        break missingId;
      }

      // The dividers are looked up as plain View, so a view of any widget class under these ids
      // passes the check.
      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.view_vertical_divider;
      View viewVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; the argument order
      // mirrors the constructor parameters one for one.
      return new PaymentInstallmentItemBinding((LinearLayout) rootView, llInstallmentDetails,
          llItemHeader, llPayViaEzCredAvailable, tvInstalmentDelete, tvInstalmentDownload,
          tvInstalmentDueDate, tvInstalmentDueDateHeading, tvInstalmentEdit, tvInstalmentFeeAmount,
          tvInstalmentIsPaid, tvInstalmentName, tvInstalmentTaxAmount, tvInstalmentTaxHeading,
          tvInstalmentTotalAmount, tvInstalmentViewNotes, viewDivider1, viewDivider2,
          viewVerticalDivider);
    }
    // Converts the failed numeric id into its resource name, giving a readable package:id/entry
    // form in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
