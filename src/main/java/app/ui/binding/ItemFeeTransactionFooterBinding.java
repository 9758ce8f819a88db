/*
 * Gives typed access to the single text view of a footer row inflated from
 * R.layout.item_fee_transaction_footer. inflate builds the view and calls bind, which finds and
 * checks that one child. ItemFeeTransactionBinding.bind also calls bind directly on an already
 * inflated footer.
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

/**
 * Binds item_fee_transaction_footer: the text shown under the last transaction of a list.
 */
public final class ItemFeeTransactionFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView footerText;

  public ItemFeeTransactionFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeeTransactionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards, so bind receives the footer
    // root rather than parent.
    View root = inflater.inflate(R.layout.item_fee_transaction_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeeTransactionFooterBinding bind(@NonNull View rootView) {
    int id = R.id.footer_text;
    TextView footerText = ViewBindings.findChildViewById(rootView, id);
    if (footerText == null) {
      // With only one lookup no labeled block is needed, and the message names the footer_text
      // resource.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemFeeTransactionFooterBinding((LinearLayout) rootView, footerText);
  }
}
