/*
 * Gives typed access to the views of layout_info_with_button_bottomsheet: two ImageViews and four
 * TextViews under a ConstraintLayout root. inflate creates the view tree, and bind resolves each
 * child id in turn. The binding is created only when all six children are present; a missing one
 * ends in a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class InfoWithButtonBottomsheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeButton;

  /**
   * Declared and looked up as a TextView, not a Button, so only TextView and View methods are
   * reachable through this field. Click listeners still work, because they are set through View.
   */
  @NonNull
  public final TextView installmentButton;

  @NonNull
  public final ImageView installmentStatusIcon;

  @NonNull
  public final TextView tvInstallmentDescription;

  @NonNull
  public final TextView tvInstallmentTitle;

  @NonNull
  public final TextView tvViewInstallments;

  public InfoWithButtonBottomsheetBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView closeButton, @NonNull TextView installmentButton,
      @NonNull ImageView installmentStatusIcon, @NonNull TextView tvInstallmentDescription,
      @NonNull TextView tvInstallmentTitle, @NonNull TextView tvViewInstallments) {
    this.root = root;
    this.closeButton = closeButton;
    this.installmentButton = installmentButton;
    this.installmentStatusIcon = installmentStatusIcon;
    this.tvInstallmentDescription = tvInstallmentDescription;
    this.tvInstallmentTitle = tvInstallmentTitle;
    this.tvViewInstallments = tvViewInstallments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Only the three-argument inflate exists here, so callers always pass a parent or null and a
   * flag. With attachToParent true the parent cannot be null, since addView is called on it.
   */
  @NonNull
  public static InfoWithButtonBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_info_with_button_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so an incomplete layout throws only after it
    // may already be in the parent.
    return bind(root);
  }

  @NonNull
  public static InfoWithButtonBottomsheetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups follow this order. For example, with close_button and tv_view_installments both
      // absent, only close_button appears in the message.
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.installment_button;
      TextView installmentButton = ViewBindings.findChildViewById(rootView, id);
      if (installmentButton == null) {
        break missingId;
      }

      id = R.id.installment_status_icon;
      ImageView installmentStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (installmentStatusIcon == null) {
        break missingId;
      }

      id = R.id.tv_installment_description;
      TextView tvInstallmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentDescription == null) {
        break missingId;
      }

      id = R.id.tv_installment_title;
      TextView tvInstallmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_installments;
      TextView tvViewInstallments = ViewBindings.findChildViewById(rootView, id);
      if (tvViewInstallments == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six children are found. A wrong root type
      // therefore shows up as a ClassCastException, not as the missing-view error.
      return new InfoWithButtonBottomsheetBinding((ConstraintLayout) rootView, closeButton,
          installmentButton, installmentStatusIcon, tvInstallmentDescription, tvInstallmentTitle,
          tvViewInstallments);
    }
    // getResourceName gives the package:type/name form of the id left by the last failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
