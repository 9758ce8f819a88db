/*
 * Gives direct access to one scheme item: a header row with an expand/collapse icon, a bottom
 * section, and text views for the instalment name, scheme, prices, down payment, tenure,
 * processing fee, subvention charges and total EMI. inflate creates the tree, attaches it to a
 * parent only when asked, and passes the root to bind. bind runs each id lookup in the
 * constructor's argument order. It builds the instance once every lookup has succeeded, or throws
 * at the first id it cannot find. The binding itself keeps no state beyond these final references,
 * so expanding or collapsing is left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Binds the layout_item_zentelix_scheme layout, whose root must be a CardView; all thirteen child
 * views are required and none may be absent.
 */
public final class ZentelixSchemeItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivExpandCollapse;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvDownpayment;

  @NonNull
  public final TextView tvEffectiveTenure;

  @NonNull
  public final TextView tvInstallmentName;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvProcessingFee;

  @NonNull
  public final TextView tvScheme;

  @NonNull
  public final TextView tvSubventionCharges;

  @NonNull
  public final TextView tvTotalEmi;

  public ZentelixSchemeItemBinding(@NonNull CardView rootView, @NonNull ImageView ivExpandCollapse,
      @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvDownpayment, @NonNull TextView tvEffectiveTenure,
      @NonNull TextView tvInstallmentName, @NonNull TextView tvMaxPrice,
      @NonNull TextView tvMinPrice, @NonNull TextView tvProcessingFee, @NonNull TextView tvScheme,
      @NonNull TextView tvSubventionCharges, @NonNull TextView tvTotalEmi) {
    this.rootView = rootView;
    this.ivExpandCollapse = ivExpandCollapse;
    this.llBottom = llBottom;
    this.rlHeader = rlHeader;
    this.tvDownpayment = tvDownpayment;
    this.tvEffectiveTenure = tvEffectiveTenure;
    this.tvInstallmentName = tvInstallmentName;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
    this.tvProcessingFee = tvProcessingFee;
    this.tvScheme = tvScheme;
    this.tvSubventionCharges = tvSubventionCharges;
    this.tvTotalEmi = tvTotalEmi;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZentelixSchemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters but attachment false, so it returns the card
    // itself rather than the parent, and bind can cast it.
    View root = inflater.inflate(R.layout.layout_item_zentelix_scheme, parent, false);
    // parent must be non-null when this branch runs, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZentelixSchemeItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a break leaves the block with this value still set,
    // and the code after the block uses it to name the missing view.
    int id;
    missingId: {
      // Order matters only for reporting: if ivExpandCollapse and llBottom were both absent, the
      // exception names ivExpandCollapse because that lookup runs first.
      id = R.id.ivExpandCollapse;
      ImageView ivExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCollapse == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tvDownpayment;
      TextView tvDownpayment = ViewBindings.findChildViewById(rootView, id);
      if (tvDownpayment == null) {
        break missingId;
      }

      id = R.id.tvEffectiveTenure;
      TextView tvEffectiveTenure = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveTenure == null) {
        break missingId;
      }

      id = R.id.tvInstallmentName;
      TextView tvInstallmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentName == null) {
        break missingId;
      }

      id = R.id.tvMaxPrice;
      TextView tvMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPrice == null) {
        break missingId;
      }

      id = R.id.tvMinPrice;
      TextView tvMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPrice == null) {
        break missingId;
      }

      id = R.id.tvProcessingFee;
      TextView tvProcessingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessingFee == null) {
        break missingId;
      }

      id = R.id.tvScheme;
      TextView tvScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvScheme == null) {
        break missingId;
      }

      id = R.id.tvSubventionCharges;
      TextView tvSubventionCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvSubventionCharges == null) {
        break missingId;
      }

      // Last lookup in the chain; reaching the return below means none of the preceding lookups
      // yielded null.
      id = R.id.tvTotalEmi;
      TextView tvTotalEmi = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEmi == null) {
        break missingId;
      }

      // The CardView cast runs after all child lookups and throws ClassCastException if the root
      // passed to bind is another view type.
      return new ZentelixSchemeItemBinding((CardView) rootView, ivExpandCollapse, llBottom,
          rlHeader, tvDownpayment, tvEffectiveTenure, tvInstallmentName, tvMaxPrice, tvMinPrice,
          tvProcessingFee, tvScheme, tvSubventionCharges, tvTotalEmi);
    }
    // getResourceName turns the integer id into a package-qualified name such as one ending in
    // id/tvTotalEmi, which makes the failure readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
