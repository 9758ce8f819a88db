/*
 * Binds the bottom_sheet_select_payment_method layout: a title row with a close button, a subtext,
 * a divider and a RecyclerView for payment methods. Only the three-argument inflate is offered, so
 * callers always state the parent and whether to attach. bind then looks up six children by ID and
 * throws on the first one that is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class SelectPaymentMethodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Only the RecyclerView is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPaymentMethod;

  @NonNull
  public final TextView tvPaymentSubtext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so the lookup accepts any View subclass under view_divider.
   */
  @NonNull
  public final View viewDivider;

  public SelectPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvPaymentMethod, @NonNull TextView tvPaymentSubtext,
      @NonNull TextView tvTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.llTitle = llTitle;
    this.rvPaymentMethod = rvPaymentMethod;
    this.tvPaymentSubtext = tvPaymentSubtext;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the sheet's own LinearLayout rather than
    // parent, which bind needs. Attaching is manual below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_select_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPaymentMethodBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.close_button;
      // findChildViewById is generic, so the ImageView cast happens at this assignment; a view of
      // another type under close_button throws ClassCastException, not the missing-view exception.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_payment_method;
      RecyclerView rvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_payment_subtext;
      TextView tvPaymentSubtext = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSubtext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, matching what getRoot returns.
      return new SelectPaymentMethodBinding((LinearLayout) rootView, closeButton, llTitle,
          rvPaymentMethod, tvPaymentSubtext, tvTitle, viewDivider);
    }
    // Reached only through a break, so id names the first missing view and no later IDs are
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
