/*
 * Wraps an existing LinearLayout-rooted hierarchy, giving typed final references to twelve views
 * beneath the root and to the root itself. bind is the only way to build one from views. It checks
 * each id beneath the root in a fixed order and throws with the resource name of the first absent
 * one. Otherwise it hands every reference to the constructor, which only stores them. As in the
 * other bindings, the root is exposed both as rootView and as root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class InstallmentDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets this and root from the same view.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id passes the lookup; callers get only View
   * methods without casting it themselves.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llInstallmentPaid;

  /**
   * The root layout itself, not a child; bind fills it from the same view as rootView, so no id
   * guards it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llNextInstallment;

  @NonNull
  public final LinearLayout llTotalAmount;

  @NonNull
  public final TextView tvInstallmentPaid;

  @NonNull
  public final TextView tvInstallmentPaidTitle;

  @NonNull
  public final TextView tvNextInstallment;

  @NonNull
  public final TextView tvNextInstallmentTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountTitle;

  @NonNull
  public final TextView tvViewInstallments;

  @NonNull
  public final LinearLayout viewInstallments;

  /**
   * Stores each argument unchecked. The argument order in bind must match this list, since most
   * parameters are TextViews or LinearLayouts and a swap would still compile.
   */
  public InstallmentDetailsBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout llInstallmentPaid, @NonNull LinearLayout root,
      @NonNull LinearLayout llNextInstallment, @NonNull LinearLayout llTotalAmount,
      @NonNull TextView tvInstallmentPaid, @NonNull TextView tvInstallmentPaidTitle,
      @NonNull TextView tvNextInstallment, @NonNull TextView tvNextInstallmentTitle,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvTotalAmountTitle,
      @NonNull TextView tvViewInstallments, @NonNull LinearLayout viewInstallments) {
    this.rootView = rootView;
    this.divider = divider;
    this.llInstallmentPaid = llInstallmentPaid;
    this.root = root;
    this.llNextInstallment = llNextInstallment;
    this.llTotalAmount = llTotalAmount;
    this.tvInstallmentPaid = tvInstallmentPaid;
    this.tvInstallmentPaidTitle = tvInstallmentPaidTitle;
    this.tvNextInstallment = tvNextInstallment;
    this.tvNextInstallmentTitle = tvNextInstallmentTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountTitle = tvTotalAmountTitle;
    this.tvViewInstallments = tvViewInstallments;
    this.viewInstallments = viewInstallments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallmentDetailsBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, which after a break is the missing one named in the message.
    int id;
    // Each null result breaks to the throw below, so the return inside is reached only when all
    // twelve lookups succeed.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llInstallmentPaid;
      LinearLayout llInstallmentPaid = ViewBindings.findChildViewById(rootView, id);
      if (llInstallmentPaid == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a LinearLayout fails with
      // ClassCastException ahead of any later missing-id error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.llNextInstallment;
      LinearLayout llNextInstallment = ViewBindings.findChildViewById(rootView, id);
      if (llNextInstallment == null) {
        break missingId;
      }

      id = R.id.llTotalAmount;
      LinearLayout llTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvInstallmentPaid;
      TextView tvInstallmentPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentPaid == null) {
        break missingId;
      }

      id = R.id.tvInstallmentPaidTitle;
      TextView tvInstallmentPaidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentPaidTitle == null) {
        break missingId;
      }

      id = R.id.tvNextInstallment;
      TextView tvNextInstallment = ViewBindings.findChildViewById(rootView, id);
      if (tvNextInstallment == null) {
        break missingId;
      }

      id = R.id.tvNextInstallmentTitle;
      TextView tvNextInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextInstallmentTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountTitle;
      TextView tvTotalAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountTitle == null) {
        break missingId;
      }

      // These two ids use underscores, tv_view_installments and view_installments, unlike the
      // camel-case ids above; the field names do not show the difference.
      id = R.id.tv_view_installments;
      TextView tvViewInstallments = ViewBindings.findChildViewById(rootView, id);
      if (tvViewInstallments == null) {
        break missingId;
      }

      id = R.id.view_installments;
      LinearLayout viewInstallments = ViewBindings.findChildViewById(rootView, id);
      if (viewInstallments == null) {
        break missingId;
      }

      // The root is cast once more and passed twice, as rootView and root.
      return new InstallmentDetailsBinding((LinearLayout) rootView, divider, llInstallmentPaid,
          root, llNextInstallment, llTotalAmount, tvInstallmentPaid, tvInstallmentPaidTitle,
          tvNextInstallment, tvNextInstallmentTitle, tvTotalAmount, tvTotalAmountTitle,
          tvViewInstallments, viewInstallments);
    }
    // Turns the integer id into a name such as package:id/tvTotalAmount, so the error points at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
