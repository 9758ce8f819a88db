/*
 * Binds an installment row layout made of three LinearLayout sections, eight text views and three
 * divider views. inflate builds the tree and passes it to bind, which looks up all fourteen
 * children in a fixed order. bind returns a binding only when every child is present. The first
 * absent child ends the search and its resource name goes into a NullPointerException, so later
 * children are not checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import co.valmera.app.R;

public final class ItemStructureInstallmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout installmentDetailsLayout;

  @NonNull
  public final LinearLayout itemHeaderLayout;

  @NonNull
  public final LinearLayout payViaEzCredLayout;

  @NonNull
  public final TextView editInstallmentText;

  @NonNull
  public final TextView feeAmountText;

  @NonNull
  public final TextView installmentIndexText;

  @NonNull
  public final TextView numDaysMonthsText;

  @NonNull
  public final TextView taxAmountText;

  @NonNull
  public final TextView taxAmountLabelText;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final TextView triggerDateText;

  /**
   * The dividers are typed as plain View, so bind does no cast on them and accepts any view type
   * with the matching id.
   */
  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  public ItemStructureInstallmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout installmentDetailsLayout, @NonNull LinearLayout itemHeaderLayout,
      @NonNull LinearLayout payViaEzCredLayout, @NonNull TextView editInstallmentText,
      @NonNull TextView feeAmountText, @NonNull TextView installmentIndexText,
      @NonNull TextView numDaysMonthsText, @NonNull TextView taxAmountText,
      @NonNull TextView taxAmountLabelText, @NonNull TextView totalAmountText,
      @NonNull TextView triggerDateText, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull View dividerThree) {
    this.rootView = rootView;
    this.installmentDetailsLayout = installmentDetailsLayout;
    this.itemHeaderLayout = itemHeaderLayout;
    this.payViaEzCredLayout = payViaEzCredLayout;
    this.editInstallmentText = editInstallmentText;
    this.feeAmountText = feeAmountText;
    this.installmentIndexText = installmentIndexText;
    this.numDaysMonthsText = numDaysMonthsText;
    this.taxAmountText = taxAmountText;
    this.taxAmountLabelText = taxAmountLabelText;
    this.totalAmountText = totalAmountText;
    this.triggerDateText = triggerDateText;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStructureInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the row's root instead of the parent,
    // which bind needs; the parent only supplies layout parameters. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_structure_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStructureInstallmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id holds the id being searched, so a break reports exactly that view. For example, if
    // tv_fee_amount is missing, the four earlier lookups succeed, id holds R.id.tv_fee_amount at
    // the break, and the message names it.
    missingId: {
      id = R.id.ll_installment_details;
      LinearLayout installmentDetailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (installmentDetailsLayout == null) {
        break missingId;
      }

      id = R.id.ll_item_header;
      LinearLayout itemHeaderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderLayout == null) {
        break missingId;
      }

      id = R.id.llPayViaEzCredAvailable;
      LinearLayout payViaEzCredLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (payViaEzCredLayout == null) {
        break missingId;
      }

      id = R.id.tv_edit_installment;
      TextView editInstallmentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editInstallmentText == null) {
        break missingId;
      }

      id = R.id.tv_fee_amount;
      TextView feeAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feeAmountText == null) {
        break missingId;
      }

      id = R.id.tv_installment_index;
      TextView installmentIndexText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (installmentIndexText == null) {
        break missingId;
      }

      id = R.id.tv_num_days_months;
      TextView numDaysMonthsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (numDaysMonthsText == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount;
      TextView taxAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taxAmountText == null) {
        break missingId;
      }

      id = R.id.tv_tax_amount_label;
      TextView taxAmountLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taxAmountLabelText == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView totalAmountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalAmountText == null) {
        break missingId;
      }

      id = R.id.tv_trigger_date;
      TextView triggerDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (triggerDateText == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      // No cast is needed here because the field type is View.
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.view_divider_2;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.view_divider_3;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException, and
      // only after all fourteen lookups have passed.
      return new ItemStructureInstallmentBinding((LinearLayout) rootView, installmentDetailsLayout,
          itemHeaderLayout, payViaEzCredLayout, editInstallmentText, feeAmountText,
          installmentIndexText, numDaysMonthsText, taxAmountText, taxAmountLabelText,
          totalAmountText, triggerDateText, dividerOne, dividerTwo, dividerThree);
    }
    // The numeric id is turned into its full resource name so the exception says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
