/*
 * Gives typed access to the views of the dynamic_card_recently_added_course_new layout: a
 * ConstraintLayout holding two images, two LinearLayouts, a RecyclerView, six TextViews and a
 * divider. inflate builds that layout, optionally adds it to a parent, and hands the root to bind.
 * bind looks up twelve child IDs in order and throws with the resource name of the first absent
 * one. Otherwise it passes all twelve views and the cast root to the constructor, whose final
 * fields then expose them.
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

/**
 * Fields are final, so an instance stays tied to one inflated card. Binding a fresh root produces
 * a new instance rather than updating this one.
 */
public final class DynamicCardRecentlyAddedCourseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCourseImage;

    @NonNull
    public final ImageView ivIconCoupon;

    @NonNull
    public final LinearLayout llCouponDiscount;

    @NonNull
    public final LinearLayout llPriceInfo;

    /**
     * Only the RecyclerView reference is held. Its adapter and layout manager are not set by this
     * class.
     */
    @NonNull
    public final RecyclerView rvTags;

    @NonNull
    public final TextView tvContinueLearning;

    @NonNull
    public final TextView tvCouponDiscount;

    @NonNull
    public final TextView tvCourseTitle;

    @NonNull
    public final TextView tvDiscPrice;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final View viewBottomDivider;

    /**
     * Assigns references only and checks nothing. Going through bind is what ensures every view
     * came from the same root and none is null.
     */
    public DynamicCardRecentlyAddedCourseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCourseImage, @NonNull ImageView ivIconCoupon,
            @NonNull LinearLayout llCouponDiscount, @NonNull LinearLayout llPriceInfo,
            @NonNull RecyclerView rvTags, @NonNull TextView tvContinueLearning,
            @NonNull TextView tvCouponDiscount, @NonNull TextView tvCourseTitle,
            @NonNull TextView tvDiscPrice, @NonNull TextView tvDiscount, @NonNull TextView tvPrice,
            @NonNull View viewBottomDivider) {
        this.rootView = rootView;
        this.ivCourseImage = ivCourseImage;
        this.ivIconCoupon = ivIconCoupon;
        this.llCouponDiscount = llCouponDiscount;
        this.llPriceInfo = llPriceInfo;
        this.rvTags = rvTags;
        this.tvContinueLearning = tvContinueLearning;
        this.tvCouponDiscount = tvCouponDiscount;
        this.tvCourseTitle = tvCourseTitle;
        this.tvDiscPrice = tvDiscPrice;
        this.tvDiscount = tvDiscount;
        this.tvPrice = tvPrice;
        this.viewBottomDivider = viewBottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated against parent without attaching, so its layout parameters fit
     * parent. The root is then added here when attachToParent is true, which needs a non-null
     * parent.
     */
    @NonNull
    public static DynamicCardRecentlyAddedCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attaching is off in this call, the returned view is the layout root itself, not
        // parent.
        View root = inflater.inflate(R.layout.dynamic_card_recently_added_course_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached. A missing child therefore throws even
        // after addView has run.
        return bind(root);
    }

    @NonNull
    public static DynamicCardRecentlyAddedCourseBinding bind(@NonNull View rootView) {
        // Each check below stores its ID in id before the lookup, so the failure path always
        // reports the latest ID tried.
        int id;
        missingId: {
            id = R.id.iv_course_image;
            ImageView ivCourseImage = ViewBindings.findChildViewById(rootView, id);
            if (ivCourseImage == null) {
                break missingId;
            }

            id = R.id.iv_icon_coupon;
            ImageView ivIconCoupon = ViewBindings.findChildViewById(rootView, id);
            if (ivIconCoupon == null) {
                break missingId;
            }

            id = R.id.ll_coupon_discount;
            LinearLayout llCouponDiscount = ViewBindings.findChildViewById(rootView, id);
            if (llCouponDiscount == null) {
                break missingId;
            }

            id = R.id.ll_price_info;
            LinearLayout llPriceInfo = ViewBindings.findChildViewById(rootView, id);
            if (llPriceInfo == null) {
                break missingId;
            }

            id = R.id.rv_tags;
            // The generic result is checked against RecyclerView only at this assignment. A view
            // of another class with this ID throws ClassCastException rather than returning null.
            RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
            if (rvTags == null) {
                break missingId;
            }

            id = R.id.tv_continue_learning;
            TextView tvContinueLearning = ViewBindings.findChildViewById(rootView, id);
            if (tvContinueLearning == null) {
                break missingId;
            }

            id = R.id.tv_coupon_discount;
            TextView tvCouponDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponDiscount == null) {
                break missingId;
            }

            id = R.id.tv_course_title;
            TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseTitle == null) {
                break missingId;
            }

            id = R.id.tv_disc_price;
            TextView tvDiscPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscPrice == null) {
                break missingId;
            }

            id = R.id.tv_discount;
            TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.view_bottom_divider;
            // Declared as a plain View, so any view with this ID satisfies the check.
            View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomDivider == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all twelve children are found.
            return new DynamicCardRecentlyAddedCourseBinding((ConstraintLayout) rootView,
                    ivCourseImage, ivIconCoupon, llCouponDiscount, llPriceInfo, rvTags,
                    tvContinueLearning, tvCouponDiscount, tvCourseTitle, tvDiscPrice, tvDiscount,
                    tvPrice, viewBottomDivider);
        }
        // For example, if only tv_price is absent, the first ten lookups succeed and the eleventh
        // breaks with id set to R.id.tv_price. The message then carries that ID's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
