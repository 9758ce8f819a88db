/*
 * Gives typed access to a course carousel card's fourteen child views: a membership bar, a live
 * badge, an emblem list, and price, heading and purchase text. Callers either inflate the
 * course_carousel_card layout, which then binds the new view, or bind a view inflated elsewhere.
 * bind resolves every child by resource ID in a fixed order and builds the binding only when all
 * are present. A layout edit that drops or renames one of these IDs therefore fails at bind time,
 * with the ID's name, rather than later when the view is used.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/** View binding for the {@code course_carousel_card} layout. */
public final class CourseCarouselCardBinding implements ViewBinding {
  /**
   * The same object that was passed to bind or created by inflate; getRoot returns it.
   */
  @NonNull public final LinearLayout rootView;

  @NonNull public final ConstraintLayout clMembershipBar;

  @NonNull public final ImageView imageView;

  @NonNull public final ImageView ivLiveIcon;

  @NonNull public final ImageView ivMembershipIcon;

  @NonNull public final LinearLayout llEmblemContainer;

  @NonNull public final RecyclerView rvEmblem;

  @NonNull public final TextView tvEmblem;

  @NonNull public final TextView tvHeading;

  @NonNull public final TextView tvLive;

  @NonNull public final TextView tvMembershipName;

  @NonNull public final TextView tvPrice;

  @NonNull public final TextView tvPriceLabel;

  @NonNull public final TextView tvPurchase;

  @NonNull public final TextView tvSubHeading;

  public CourseCarouselCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMembershipBar,
      @NonNull ImageView imageView,
      @NonNull ImageView ivLiveIcon,
      @NonNull ImageView ivMembershipIcon,
      @NonNull LinearLayout llEmblemContainer,
      @NonNull RecyclerView rvEmblem,
      @NonNull TextView tvEmblem,
      @NonNull TextView tvHeading,
      @NonNull TextView tvLive,
      @NonNull TextView tvMembershipName,
      @NonNull TextView tvPrice,
      @NonNull TextView tvPriceLabel,
      @NonNull TextView tvPurchase,
      @NonNull TextView tvSubHeading) {
    this.rootView = rootView;
    this.clMembershipBar = clMembershipBar;
    this.imageView = imageView;
    this.ivLiveIcon = ivLiveIcon;
    this.ivMembershipIcon = ivMembershipIcon;
    this.llEmblemContainer = llEmblemContainer;
    this.rvEmblem = rvEmblem;
    this.tvEmblem = tvEmblem;
    this.tvHeading = tvHeading;
    this.tvLive = tvLive;
    this.tvMembershipName = tvMembershipName;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPurchase = tvPurchase;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCarouselCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: with a null parent the inflater applies no parent-specific layout params to
    // the root, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCarouselCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the new root itself rather than the parent. A
    // non-null parent still supplies the layout params the root declares.
    View root = inflater.inflate(R.layout.course_carousel_card, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent makes addView
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCarouselCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the error path after the block knows which ID
    // failed; any break skips the constructor entirely.
    missingId: {
      id = R.id.cl_membership_bar;
      ConstraintLayout clMembershipBar = ViewBindings.findChildViewById(rootView, id);
      if (clMembershipBar == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_live_icon;
      ImageView ivLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveIcon == null) {
        break missingId;
      }

      id = R.id.iv_membership_icon;
      ImageView ivMembershipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMembershipIcon == null) {
        break missingId;
      }

      id = R.id.ll_emblem_container;
      LinearLayout llEmblemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmblemContainer == null) {
        break missingId;
      }

      id = R.id.rv_emblem;
      // Only located here; bind sets no adapter or layout manager on this list.
      RecyclerView rvEmblem = ViewBindings.findChildViewById(rootView, id);
      if (rvEmblem == null) {
        break missingId;
      }

      id = R.id.tv_emblem;
      TextView tvEmblem = ViewBindings.findChildViewById(rootView, id);
      if (tvEmblem == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_membership_name;
      TextView tvMembershipName = ViewBindings.findChildViewById(rootView, id);
      if (tvMembershipName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_sub_heading;
      TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // All fourteen lookups succeeded. The root is cast to LinearLayout, so a layout with another
      // root type throws ClassCastException here.
      return new CourseCarouselCardBinding((LinearLayout) rootView,
          clMembershipBar,
          imageView,
          ivLiveIcon,
          ivMembershipIcon,
          llEmblemContainer,
          rvEmblem,
          tvEmblem,
          tvHeading,
          tvLive,
          tvMembershipName,
          tvPrice,
          tvPriceLabel,
          tvPurchase,
          tvSubHeading);
    }
    // For example, a card layout missing tv_price_label reaches this point with id equal to
    // R.id.tv_price_label. The message then ends with that ID's full name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
