/*
 * Binds the views of the dialog_fragment_buy_course_live_class layout to typed fields. The
 * layout's root is a CardView, and it holds text, image, layout and list views for a course
 * purchase popup. inflate builds the layout and hands its root to bind. bind checks twenty-one
 * required child ids in a fixed order, casts each view it finds to its declared type, and passes
 * them all to the constructor. If any id is absent, bind throws with that id's resource name.
 * Every field is final and non-null, so a finished instance always holds the whole set of views.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Instances are immutable holders; a new binding is needed for each inflated or bound view tree.
 */
public final class BuyCourseLiveClassBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView btnBuyNow;

  @NonNull
  public final ConstraintLayout clCourseDetail;

  @NonNull
  public final ImageView ivCourseImage;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llCoursePopupHeader;

  @NonNull
  public final LinearLayout llExcitingOffers;

  @NonNull
  public final LinearLayout llPriceInfo;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvCouponViewAll;

  @NonNull
  public final TextView tvCourseDuration;

  @NonNull
  public final TextView tvCourseHighlight;

  @NonNull
  public final TextView tvCourseMaterial;

  @NonNull
  public final TextView tvCourseOffers;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvDialogName;

  @NonNull
  public final TextView tvDiscPrice;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExcitingOffers;

  @NonNull
  public final TextView tvPrice;

  /**
   * This is one of the twenty-one children that bind requires.
   */
  @NonNull
  public final TextView tvViewCourse;

  /**
   * Typed as a plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * The arguments are stored as given, with no checks; bind is the path that ensures each one is
   * present and non-null.
   */
  public BuyCourseLiveClassBinding(@NonNull CardView rootView, @NonNull TextView btnBuyNow,
      @NonNull ConstraintLayout clCourseDetail, @NonNull ImageView ivCourseImage,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout llCoursePopupHeader,
      @NonNull LinearLayout llExcitingOffers, @NonNull LinearLayout llPriceInfo,
      @NonNull RecyclerView rvTags, @NonNull TextView tvCouponViewAll,
      @NonNull TextView tvCourseDuration, @NonNull TextView tvCourseHighlight,
      @NonNull TextView tvCourseMaterial, @NonNull TextView tvCourseOffers,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvDialogName,
      @NonNull TextView tvDiscPrice, @NonNull TextView tvDiscount,
      @NonNull TextView tvExcitingOffers, @NonNull TextView tvPrice,
      @NonNull TextView tvViewCourse, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.clCourseDetail = clCourseDetail;
    this.ivCourseImage = ivCourseImage;
    this.ivDialogClose = ivDialogClose;
    this.llCoursePopupHeader = llCoursePopupHeader;
    this.llExcitingOffers = llExcitingOffers;
    this.llPriceInfo = llPriceInfo;
    this.rvTags = rvTags;
    this.tvCouponViewAll = tvCouponViewAll;
    this.tvCourseDuration = tvCourseDuration;
    this.tvCourseHighlight = tvCourseHighlight;
    this.tvCourseMaterial = tvCourseMaterial;
    this.tvCourseOffers = tvCourseOffers;
    this.tvCourseTitle = tvCourseTitle;
    this.tvDialogName = tvDialogName;
    this.tvDiscPrice = tvDiscPrice;
    this.tvDiscount = tvDiscount;
    this.tvExcitingOffers = tvExcitingOffers;
    this.tvPrice = tvPrice;
    this.tvViewCourse = tvViewCourse;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView root, which a caller attaches, or hands to a dialog, as the content
    // view.
    return rootView;
  }

  @NonNull
  public static BuyCourseLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated CardView; if the inflater attached it,
    // inflate would return the parent instead and the cast in bind would fail.
    View root = inflater.inflate(R.layout.dialog_fragment_buy_course_live_class, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyCourseLiveClassBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Labelled block: every failed lookup breaks to the throw below with id still set to the
    // missing view, and the success path returns from inside the block.
    missingId: {
      // Lookups search the root's children, not the root itself, and a wrong view class at any id
      // throws ClassCastException at the cast, not the NullPointerException below.
      id = R.id.btnBuyNow;
      TextView btnBuyNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      // The order of the checks decides which id is reported when several are missing; the first
      // in this order wins.
      id = R.id.clCourseDetail;
      ConstraintLayout clCourseDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCourseDetail == null) {
        break missingId;
      }

      id = R.id.ivCourseImage;
      ImageView ivCourseImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCourseImage == null) {
        break missingId;
      }

      id = R.id.ivDialogClose;
      ImageView ivDialogClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.llCoursePopupHeader;
      LinearLayout llCoursePopupHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCoursePopupHeader == null) {
        break missingId;
      }

      id = R.id.llExcitingOffers;
      LinearLayout llExcitingOffers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llExcitingOffers == null) {
        break missingId;
      }

      id = R.id.llPriceInfo;
      LinearLayout llPriceInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPriceInfo == null) {
        break missingId;
      }

      // The tag list is only found here; its adapter and layout manager are left for the caller to
      // set.
      id = R.id.rvTags;
      RecyclerView rvTags = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tvCouponViewAll;
      TextView tvCouponViewAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponViewAll == null) {
        break missingId;
      }

      id = R.id.tvCourseDuration;
      TextView tvCourseDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDuration == null) {
        break missingId;
      }

      id = R.id.tvCourseHighlight;
      TextView tvCourseHighlight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseHighlight == null) {
        break missingId;
      }

      id = R.id.tvCourseMaterial;
      TextView tvCourseMaterial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseMaterial == null) {
        break missingId;
      }

      id = R.id.tvCourseOffers;
      TextView tvCourseOffers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseOffers == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvDialogName;
      TextView tvDialogName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDialogName == null) {
        break missingId;
      }

      // The layout id uses underscores while the field name is camel case, so renaming the id in
      // XML means changing this constant as well.
      id = R.id.tv_disc_price;
      TextView tvDiscPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscPrice == null) {
        break missingId;
      }

      // Same underscore id style as tv_disc_price; tv_price below follows it too.
      id = R.id.tv_discount;
      TextView tvDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvExcitingOffers;
      TextView tvExcitingOffers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExcitingOffers == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvViewCourse;
      TextView tvViewCourse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvViewCourse == null) {
        break missingId;
      }

      // No cast here, so this lookup can fail only when the id is absent.
      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast to CardView here; a layout whose root is not a CardView throws
      // ClassCastException even after every child is found.
      return new BuyCourseLiveClassBinding((CardView) rootView, btnBuyNow, clCourseDetail,
          ivCourseImage, ivDialogClose, llCoursePopupHeader, llExcitingOffers, llPriceInfo, rvTags,
          tvCouponViewAll, tvCourseDuration, tvCourseHighlight, tvCourseMaterial, tvCourseOffers,
          tvCourseTitle, tvDialogName, tvDiscPrice, tvDiscount, tvExcitingOffers, tvPrice,
          tvViewCourse, viewSeparator);
    }
    // The message carries the full resource name of the first missing id, for example that of
    // tvViewCourse when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
