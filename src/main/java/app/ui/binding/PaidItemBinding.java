/*
 * Binds the item_paid layout: a LinearLayout root with a payment icon, amount, date, installment
 * and name texts, a divider, and an included footer. inflate creates the layout and passes it to
 * bind, which resolves the children in order and throws on the first missing id. The footer's root
 * view is wrapped by SimpleViewBinding.bind. The outer LinearLayout is exposed twice, as rootView
 * and llPaidContainer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class PaidItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Nested binding for the view with id common_footer_gray, created from that view once it is
   * found.
   */
  public final SimpleViewBinding commonFooterGray;

  public final ImageView ivPaymentMode;

  public final LinearLayout llPaidContainer;

  public final TextView tvAmount;

  public final TextView tvDate;

  public final TextView tvInstallment;

  public final TextView tvName;

  /**
   * Kept as a plain View, so the only requirement on it is that it exists.
   */
  public final View vDivider;

  public PaidItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleViewBinding commonFooterGray, @NonNull ImageView ivPaymentMode,
      @NonNull LinearLayout llPaidContainer, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvInstallment, @NonNull TextView tvName, @NonNull View vDivider) {
    this.rootView = rootView;
    this.commonFooterGray = commonFooterGray;
    this.ivPaymentMode = ivPaymentMode;
    this.llPaidContainer = llPaidContainer;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvInstallment = tvInstallment;
    this.tvName = tvName;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaidItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the item root, which bind needs; passing
    // parent still lets its layout parameters apply.
    View root = inflater.inflate(R.layout.item_paid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaidItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.common_footer_gray;
      // Typed as View because only SimpleViewBinding.bind uses it; if it is absent the error names
      // common_footer_gray.
      View commonFooterGray = ViewBindings.findChildViewById(rootView, id);
      if (commonFooterGray == null) {
        break missingId;
      }
      SimpleViewBinding binding_commonFooterGray = SimpleViewBinding.bind(commonFooterGray);

      id = R.id.iv_payment_mode;
      ImageView ivPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMode == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup or null check.
      LinearLayout llPaidContainer = (LinearLayout) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_installment;
      TextView tvInstallment = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout; it is
      // the same object as llPaidContainer.
      return new PaidItemBinding((LinearLayout) rootView, binding_commonFooterGray, ivPaymentMode,
          llPaidContainer, tvAmount, tvDate, tvInstallment, tvName, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
