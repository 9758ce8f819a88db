/*
 * Collects typed references for a payment settings screen: four LinearLayout rows, a toolbar, and
 * a nested holder for an included block found under llZenteLix. inflate builds the tree from
 * activity_payment_settings and hands the root to bind. bind checks the four rows, then the
 * included block, then the toolbar, building the nested holder along the way. A missing row,
 * include root or toolbar ends bind with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_payment_settings, including a nested binding for the included ZenteLix
 * layout.
 */
public final class PaymentSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCaretaker;

  @NonNull
  public final LinearLayout layoutManageStructures;

  @NonNull
  public final LinearLayout layoutNotificationSettings;

  @NonNull
  public final LinearLayout layoutTaxDetails;

  /**
   * A binding rather than a view, created from the view found as llZenteLix; its own children are
   * checked by ZenteLixBinding.bind.
   */
  @NonNull
  public final ZenteLixBinding zenteLix;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The nested holder comes in already built, so a caller using this constructor directly must run
   * ZenteLixBinding.bind itself.
   */
  public PaymentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCaretaker,
      @NonNull LinearLayout layoutManageStructures,
      @NonNull LinearLayout layoutNotificationSettings,
      @NonNull LinearLayout layoutTaxDetails, @NonNull ZenteLixBinding zenteLix,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutCaretaker = layoutCaretaker;
    this.layoutManageStructures = layoutManageStructures;
    this.layoutNotificationSettings = layoutNotificationSettings;
    this.layoutTaxDetails = layoutTaxDetails;
    this.zenteLix = zenteLix;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached and the root's XML layout
    // params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the new root comes back. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_payment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The reported id is the first absent one in this sequence. For example, with both
    // layout_tax_details and toolbar absent, the message names layout_tax_details.
    missingId: {
      id = R.id.layout_caretaker;
      LinearLayout layoutCaretaker = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaretaker == null) {
        break missingId;
      }

      id = R.id.layout_manage_structures;
      LinearLayout layoutManageStructures = ViewBindings.findChildViewById(rootView, id);
      if (layoutManageStructures == null) {
        break missingId;
      }

      id = R.id.layout_notification_settings;
      LinearLayout layoutNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationSettings == null) {
        break missingId;
      }

      id = R.id.layout_tax_details;
      LinearLayout layoutTaxDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxDetails == null) {
        break missingId;
      }

      id = R.id.llZenteLix;
      // The include root is held only as a View and handed whole to ZenteLixBinding.bind, so its
      // class is not fixed here, unlike the rows, which must be LinearLayout.
      View llZenteLix = ViewBindings.findChildViewById(rootView, id);
      if (llZenteLix == null) {
        break missingId;
      }
      // Any view missing inside the included layout throws from ZenteLixBinding.bind, before
      // toolbar is checked.
      ZenteLixBinding zenteLix = ZenteLixBinding.bind(llZenteLix);

      id = R.id.toolbar;
      // The toolbar is checked last, so it is reported only when all four rows and the included
      // block were found.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The nested holder is passed instead of llZenteLix, and rootView must be a LinearLayout or
      // this cast throws ClassCastException.
      return new PaymentSettingsBinding((LinearLayout) rootView, layoutCaretaker,
          layoutManageStructures, layoutNotificationSettings, layoutTaxDetails, zenteLix, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
