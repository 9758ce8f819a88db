/*
 * Binds an already inflated layout with a LinearLayout root to two TextViews, a purchase button
 * text and a remaining-time text. With no inflate method here, bind is the only way in. It checks
 * btn_purchase, then tv_time_remaining, and throws naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class PurchaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnPurchase;

  @NonNull
  public final TextView tvTimeRemaining;

  public PurchaseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPurchase,
      @NonNull TextView tvTimeRemaining) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.tvTimeRemaining = tvTimeRemaining;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // If both ids are absent, only btn_purchase is named, because the first failed lookup ends
      // the block.
      id = R.id.btn_purchase;
      TextView btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.tv_time_remaining;
      TextView tvTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRemaining == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups pass, so a root of another type throws
      // ClassCastException here.
      return new PurchaseBinding((LinearLayout) rootView, btnPurchase, tvTimeRemaining);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
