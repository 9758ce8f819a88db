/*
 * Gives typed access to the views of the coupon_history layout, whose RelativeLayout root holds an
 * app bar with a collapsing toolbar, a credits header, coupon and amount texts, and a history
 * RecyclerView. The two inflate overloads create the tree and pass its root to bind. bind resolves
 * the eight required children by id, in declaration order, and builds the binding from them. If
 * any child is missing, no binding is made, and a NullPointerException names the first id that
 * failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CouponHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView couponCode;

  @NonNull
  public final LinearLayout layoutCreditsHeader;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtCredits;

  public CouponHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountText,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView couponCode, @NonNull LinearLayout layoutCreditsHeader,
      @NonNull RecyclerView recyclerHistory, @NonNull Toolbar toolbar,
      @NonNull TextView txtCredits) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.couponCode = couponCode;
    this.layoutCreditsHeader = layoutCreditsHeader;
    this.recyclerHistory = recyclerHistory;
    this.toolbar = toolbar;
    this.txtCredits = txtCredits;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received as its root, not a looked-up child.
    return rootView;
  }

  @NonNull
  public static CouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent until the
    // caller adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind expects;
    // with true it would return the parent instead.
    View root = inflater.inflate(R.layout.coupon_history, parent, false);
    // A true attachToParent requires a non-null parent; a null one makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponHistoryBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error below can name it.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, with id still
    // holding the lookup that failed. For example, if collapsing_toolbar is absent, the amountText
    // and app_bar_layout checks pass, and the error names collapsing_toolbar even if later views
    // are missing too.
    missingId: {
      id = R.id.amountText;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      // The cast throws ClassCastException if a view with this id exists but is not an
      // AppBarLayout; the same holds for every typed lookup here.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.couponCode;
      TextView couponCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.layout_credits_header;
      LinearLayout layoutCreditsHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCreditsHeader == null) {
        break missingId;
      }

      id = R.id.recycler_history;
      RecyclerView recyclerHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_credits;
      TextView txtCredits = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCredits == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all eight children were found; any
      // other root type fails with ClassCastException.
      return new CouponHistoryBinding((RelativeLayout) rootView, amountText, appBarLayout,
          collapsingToolbar, couponCode, layoutCreditsHeader, recyclerHistory, toolbar, txtCredits);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
