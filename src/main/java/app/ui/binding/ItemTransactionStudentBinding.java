/*
 * Binds one transaction row of the item_transaction_student layout, which has a LinearLayout root
 * holding the instalment card, edit icon, header row and the text views for name, status, receipt
 * date, total amount and date heading. inflate builds the view tree, adds it to a parent only on
 * request, and hands the root to bind. bind resolves each child by id in a fixed order. It either
 * returns an instance with every field set or throws a NullPointerException naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ItemTransactionStudentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvInstalment;

  @NonNull
  public final ImageView ivEditInstallment;

  @NonNull
  public final LinearLayout llItemHeader;

  @NonNull
  public final TextView tvDateHeading;

  @NonNull
  public final TextView tvInstallmentName;

  @NonNull
  public final TextView tvInstalmentStatus;

  @NonNull
  public final TextView tvReceiptDate;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final View viewDivider1;

  public ItemTransactionStudentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvInstalment, @NonNull ImageView ivEditInstallment,
      @NonNull LinearLayout llItemHeader, @NonNull TextView tvDateHeading,
      @NonNull TextView tvInstallmentName, @NonNull TextView tvInstalmentStatus,
      @NonNull TextView tvReceiptDate, @NonNull TextView tvTotalAmount,
      @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.cvInstalment = cvInstalment;
    this.ivEditInstallment = ivEditInstallment;
    this.llItemHeader = llItemHeader;
    this.tvDateHeading = tvDateHeading;
    this.tvInstallmentName = tvInstallmentName;
    this.tvInstalmentStatus = tvInstalmentStatus;
    this.tvReceiptDate = tvReceiptDate;
    this.tvTotalAmount = tvTotalAmount;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters for the root while the
    // return value stays the inflated root; with true LayoutInflater would return the parent,
    // which bind could not use.
    View root = inflater.inflate(R.layout.item_transaction_student, parent, false);
    // Attachment is done by hand so the row joins the parent only when asked; when attachToParent
    // is true, parent has to be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionStudentBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the exception after the labelled block can name the
    // view that was absent.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order; with cv_instalment present but
      // iv_edit_installment missing, the block is left at the second lookup and the message names
      // iv_edit_installment.
      id = R.id.cv_instalment;
      CardView cvInstalment = ViewBindings.findChildViewById(rootView, id);
      if (cvInstalment == null) {
        break missingId;
      }

      id = R.id.iv_edit_installment;
      ImageView ivEditInstallment = ViewBindings.findChildViewById(rootView, id);
      if (ivEditInstallment == null) {
        break missingId;
      }

      id = R.id.ll_item_header;
      LinearLayout llItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (llItemHeader == null) {
        break missingId;
      }

      id = R.id.tv_date_heading;
      TextView tvDateHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHeading == null) {
        break missingId;
      }

      id = R.id.tv_installment_name;
      TextView tvInstallmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentName == null) {
        break missingId;
      }

      id = R.id.tv_instalment_status;
      TextView tvInstalmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalmentStatus == null) {
        break missingId;
      }

      id = R.id.tv_receipt_date;
      TextView tvReceiptDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptDate == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all nine child lookups succeed and throws
      // ClassCastException if the inflated root is another view type.
      return new ItemTransactionStudentBinding((LinearLayout) rootView, cvInstalment,
          ivEditInstallment, llItemHeader, tvDateHeading, tvInstallmentName, tvInstalmentStatus,
          tvReceiptDate, tvTotalAmount, viewDivider1);
    }
    // Only the first missing id is reported, so after that view is restored another missing view
    // may be reported on the next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
