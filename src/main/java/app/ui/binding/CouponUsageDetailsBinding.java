/*
 * Binds the views of the coupon_usage_details layout into final fields, so callers can reach them
 * without repeated lookups. inflate creates the layout detached, optionally adds it to a parent
 * and passes it to bind. bind looks up each required child by id in a fixed order. If any lookup
 * fails, bind throws a NullPointerException naming the missing resource; otherwise it wraps the
 * root, which must be a RelativeLayout, together with the views it found.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;

public final class CouponUsageDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  /**
   * This holds a binding built from the included view with id emptyState, not the view itself.
   */
  @NonNull
  public final CoursesEmptyViewBinding emptyState;

  @NonNull
  public final RecyclerView rvRedeem;

  @NonNull
  public final ScrollView svRedeemList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  public CouponUsageDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull CoursesEmptyViewBinding emptyState,
      @NonNull RecyclerView rvRedeem, @NonNull ScrollView svRedeemList,
      @NonNull Toolbar toolbar, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.emptyState = emptyState;
    this.rvRedeem = rvRedeem;
    this.svRedeemList = svRedeemList;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponUsageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a layout root that has no parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponUsageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent for layout params without attaching, so root is
    // the layout's own root rather than parent. The explicit addView below then attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.coupon_usage_details, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponUsageDetailsBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id on the view that could not be found.
    int id;
    missingId: {
      // Field names do not match every id: llContent comes from R.id.content and rvRedeem comes
      // from R.id.recyclerView.
      id = R.id.content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // This runs only after the null check, so CoursesEmptyViewBinding.bind always receives the
      // view that was found.
      CoursesEmptyViewBinding binding_emptyState = CoursesEmptyViewBinding.bind(emptyState);

      id = R.id.recyclerView;
      RecyclerView rvRedeem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRedeem == null) {
        break missingId;
      }

      id = R.id.redeemList;
      ScrollView svRedeemList = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svRedeemList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type fails here with
      // a ClassCastException.
      return new CouponUsageDetailsBinding((RelativeLayout) rootView, llContent,
          binding_emptyState, rvRedeem, svRedeemList, toolbar, tvDescription, tvTitle);
    }
    // If several views are missing, only the first one in lookup order is reported, because the
    // first failed check breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
