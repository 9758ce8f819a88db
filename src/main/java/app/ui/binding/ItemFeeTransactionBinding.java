/*
 * Gives callers typed final fields for the eight child views of an inflated fee-transaction row,
 * so they do not repeat lookups. inflate builds the row from R.layout.item_fee_transaction and
 * hands it to bind. bind looks up each child by id in a fixed order and throws on the first one
 * that is absent. The footer child is not kept as a plain view. bind passes it to
 * ItemFeeTransactionFooterBinding.bind, so the footer's own text view is found and checked in the
 * same call.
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

/**
 * Binds item_fee_transaction: one fee transaction (title, amount, instalment, due date, EMI
 * icon) in a tappable container, a divider and the list footer.
 */
public final class ItemFeeTransactionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView instalmentText;

  @NonNull
  public final TextView dueText;

  @NonNull
  public final ImageView emiIcon;

  @NonNull
  public final View divider;

  /**
   * Nested binding whose root is the view found under R.id.footer; bind builds it before the row
   * binding exists.
   */
  @NonNull
  public final ItemFeeTransactionFooterBinding footer;

  public ItemFeeTransactionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView titleText, @NonNull TextView amountText, @NonNull TextView instalmentText,
      @NonNull TextView dueText, @NonNull ImageView emiIcon, @NonNull View divider,
      @NonNull ItemFeeTransactionFooterBinding footer) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.amountText = amountText;
    this.instalmentText = instalmentText;
    this.dueText = dueText;
    this.emiIcon = emiIcon;
    this.divider = divider;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeeTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned view is the row itself, not parent, which
    // bind needs. Parent still supplies layout params, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_fee_transaction, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeeTransactionBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = R.id.instalment_text;
      TextView instalmentText = ViewBindings.findChildViewById(rootView, id);
      if (instalmentText == null) {
        break missingId;
      }
      id = R.id.due_text;
      TextView dueText = ViewBindings.findChildViewById(rootView, id);
      if (dueText == null) {
        break missingId;
      }
      id = R.id.emi_icon;
      ImageView emiIcon = ViewBindings.findChildViewById(rootView, id);
      if (emiIcon == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // If the footer lacks footer_text, this call throws its own NullPointerException naming
      // footer_text rather than one of this row's ids.
      ItemFeeTransactionFooterBinding binding_footer = ItemFeeTransactionFooterBinding.bind(footer);
      // The cast assumes the row's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemFeeTransactionBinding((LinearLayout) rootView, container, titleText,
          amountText, instalmentText, dueText, emiIcon, divider, binding_footer);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
