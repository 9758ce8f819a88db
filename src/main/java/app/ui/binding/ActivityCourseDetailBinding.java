/*
 * Holds typed references to each view that R.layout.activity_course_detail exposes by ID, so
 * callers read fields instead of calling findViewById. inflate loads that layout and hands the
 * root to bind, or a caller can call bind directly on a tree that already exists. bind checks
 * every required ID in a fixed order. It either builds the instance with all children or throws,
 * naming the first ID it could not find. All fields are final and set once in the constructor, so
 * the object never changes after bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;
import co.valmera.app.ui.custom.ExpandableTextView;

public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same view passed to bind, cast to RelativeLayout, and the value
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final ImageView ivBook;

  @NonNull
  public final ImageView ivClass;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivCourseCover;

  @NonNull
  public final FrameLayout layoutIvCover;

  /**
   * Unlike the other fields, this holds a nested binding, not a view. bind finds the view with ID
   * layout_no_int_connection and passes it to NoConnectionBinding.bind, so that subtree's views
   * are reached through this object.
   */
  @NonNull
  public final NoConnectionBinding layoutNoIntConnection;

  @NonNull
  public final LinearLayout llAmountPaid;

  @NonNull
  public final LinearLayout llCourseOverview;

  @NonNull
  public final LinearLayout llDatePurchased;

  @NonNull
  public final LinearLayout llDownloadReceipt;

  @NonNull
  public final LinearLayout llPaymentSummary;

  @NonNull
  public final LinearLayout llPriceDetails;

  @NonNull
  public final LinearLayout llPurchase;

  @NonNull
  public final LinearLayout llShareCourse;

  @NonNull
  public final LinearLayout llUnPurchased;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvBatches;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAmountPaid;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvClassLabel;

  /**
   * Typed as ExpandableTextView, so the lookup for tv_course_desc in bind must find a view of that
   * class. A view of another class under that ID fails the typed assignment with a
   * ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCoverCourseName;

  @NonNull
  public final TextView tvDatePurchased;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvSubCoursesLabel;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvSubjectLabel;

  @NonNull
  public final TextView tvTC;

  @NonNull
  public final TextView tvTimings;

  @NonNull
  public final TextView tvTimingsLabel;

  /**
   * Stores each argument as-is and checks nothing. Building an instance directly instead of
   * through bind skips the missing-view checks that bind performs.
   */
  public ActivityCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnPurchase, @NonNull ImageView ivBook, @NonNull ImageView ivClass,
      @NonNull ImageView ivClock, @NonNull ImageView ivCourseCover,
      @NonNull FrameLayout layoutIvCover, @NonNull NoConnectionBinding layoutNoIntConnection,
      @NonNull LinearLayout llAmountPaid, @NonNull LinearLayout llCourseOverview,
      @NonNull LinearLayout llDatePurchased, @NonNull LinearLayout llDownloadReceipt,
      @NonNull LinearLayout llPaymentSummary, @NonNull LinearLayout llPriceDetails,
      @NonNull LinearLayout llPurchase, @NonNull LinearLayout llShareCourse,
      @NonNull LinearLayout llUnPurchased, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvBatches, @NonNull Toolbar toolbar, @NonNull TextView tvAmountPaid,
      @NonNull TextView tvClass, @NonNull TextView tvClassLabel,
      @NonNull ExpandableTextView tvCourseDesc, @NonNull TextView tvCourseName,
      @NonNull TextView tvCoverCourseName, @NonNull TextView tvDatePurchased,
      @NonNull TextView tvDiscount, @NonNull TextView tvFinalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvReadMore, @NonNull TextView tvSubCoursesLabel,
      @NonNull TextView tvSubject, @NonNull TextView tvSubjectLabel, @NonNull TextView tvTC,
      @NonNull TextView tvTimings, @NonNull TextView tvTimingsLabel) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.ivBook = ivBook;
    this.ivClass = ivClass;
    this.ivClock = ivClock;
    this.ivCourseCover = ivCourseCover;
    this.layoutIvCover = layoutIvCover;
    this.layoutNoIntConnection = layoutNoIntConnection;
    this.llAmountPaid = llAmountPaid;
    this.llCourseOverview = llCourseOverview;
    this.llDatePurchased = llDatePurchased;
    this.llDownloadReceipt = llDownloadReceipt;
    this.llPaymentSummary = llPaymentSummary;
    this.llPriceDetails = llPriceDetails;
    this.llPurchase = llPurchase;
    this.llShareCourse = llShareCourse;
    this.llUnPurchased = llUnPurchased;
    this.nestedScrollView = nestedScrollView;
    this.rvBatches = rvBatches;
    this.toolbar = toolbar;
    this.tvAmountPaid = tvAmountPaid;
    this.tvClass = tvClass;
    this.tvClassLabel = tvClassLabel;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseName = tvCourseName;
    this.tvCoverCourseName = tvCoverCourseName;
    this.tvDatePurchased = tvDatePurchased;
    this.tvDiscount = tvDiscount;
    this.tvFinalPrice = tvFinalPrice;
    this.tvPrice = tvPrice;
    this.tvReadMore = tvReadMore;
    this.tvSubCoursesLabel = tvSubCoursesLabel;
    this.tvSubject = tvSubject;
    this.tvSubjectLabel = tvSubjectLabel;
    this.tvTC = tvTC;
    this.tvTimings = tvTimings;
    this.tvTimingsLabel = tvTimingsLabel;
  }

  /**
   * Returns the narrower RelativeLayout type, so callers can use layout-specific methods on the
   * root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is inflated on its own. With no parent,
   * LayoutInflater does not build LayoutParams from the root's layout_ attributes, so whoever adds
   * the view later must supply them.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a true attachToParent needs a non-null parent, because parent is dereferenced to
   * add the view.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. Passing parent still lets the
    // inflater build LayoutParams for the root from the parent's type. Not attaching makes the
    // call return the layout's own root rather than parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    // Attaching by hand afterward appends the root as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so every ID check happens in bind, and a missing view throws
    // before the caller gets a binding.
    return bind(root);
  }

  /**
   * Requires rootView to be the layout's root RelativeLayout. Each child is looked up by ID
   * beneath rootView, and the first lookup that returns null ends the search. Only one missing ID
   * is reported even when several are absent, and which one depends on the order of the checks
   * below.
   */
  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block used as a forward jump: a break skips the return and lands on the error code
    // after the block, while reaching the end returns normally. id is assigned before each lookup
    // so that, after a break, it still holds the ID that failed.
    missingId: {
      // Example: if btn_purchase is absent, id equals R.id.btn_purchase at the break, and the
      // exception message ends with that ID's resource name in package:type/entry form.
      id = R.id.btn_purchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.iv_book;
      ImageView ivBook = ViewBindings.findChildViewById(rootView, id);
      if (ivBook == null) {
        break missingId;
      }

      id = R.id.iv_class;
      ImageView ivClass = ViewBindings.findChildViewById(rootView, id);
      if (ivClass == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_course_cover;
      ImageView ivCourseCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseCover == null) {
        break missingId;
      }

      id = R.id.layout_iv_cover;
      FrameLayout layoutIvCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutIvCover == null) {
        break missingId;
      }

      id = R.id.layout_no_int_connection;
      View layoutNoIntConnection = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoIntConnection == null) {
        break missingId;
      }
      // The found view goes to NoConnectionBinding.bind, and that binding, not the raw view, is
      // what the constructor receives. Anything that call throws propagates out of this method
      // unchanged.
      NoConnectionBinding binding_layoutNoIntConnection = NoConnectionBinding.bind(layoutNoIntConnection);

      id = R.id.ll_amount_paid;
      LinearLayout llAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (llAmountPaid == null) {
        break missingId;
      }

      id = R.id.ll_course_overview;
      LinearLayout llCourseOverview = ViewBindings.findChildViewById(rootView, id);
      if (llCourseOverview == null) {
        break missingId;
      }

      id = R.id.ll_date_purchased;
      LinearLayout llDatePurchased = ViewBindings.findChildViewById(rootView, id);
      if (llDatePurchased == null) {
        break missingId;
      }

      id = R.id.ll_download_receipt;
      LinearLayout llDownloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadReceipt == null) {
        break missingId;
      }

      id = R.id.ll_payment_summary;
      LinearLayout llPaymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentSummary == null) {
        break missingId;
      }

      id = R.id.ll_price_details;
      LinearLayout llPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (llPriceDetails == null) {
        break missingId;
      }

      id = R.id.ll_purchase;
      LinearLayout llPurchase = ViewBindings.findChildViewById(rootView, id);
      if (llPurchase == null) {
        break missingId;
      }

      id = R.id.ll_share_course;
      LinearLayout llShareCourse = ViewBindings.findChildViewById(rootView, id);
      if (llShareCourse == null) {
        break missingId;
      }

      id = R.id.ll_un_purchased;
      LinearLayout llUnPurchased = ViewBindings.findChildViewById(rootView, id);
      if (llUnPurchased == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_batches;
      RecyclerView rvBatches = ViewBindings.findChildViewById(rootView, id);
      if (rvBatches == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_amount_paid;
      TextView tvAmountPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPaid == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_class_label;
      TextView tvClassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClassLabel == null) {
        break missingId;
      }

      id = R.id.tv_course_desc;
      ExpandableTextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_cover_course_name;
      TextView tvCoverCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverCourseName == null) {
        break missingId;
      }

      id = R.id.tv_date_purchased;
      TextView tvDatePurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePurchased == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_final_price;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_read_more;
      TextView tvReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tv_sub_courses_label;
      TextView tvSubCoursesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCoursesLabel == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_subject_label;
      TextView tvSubjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectLabel == null) {
        break missingId;
      }

      id = R.id.tv_t_c;
      TextView tvTC = ViewBindings.findChildViewById(rootView, id);
      if (tvTC == null) {
        break missingId;
      }

      id = R.id.tv_timings;
      TextView tvTimings = ViewBindings.findChildViewById(rootView, id);
      if (tvTimings == null) {
        break missingId;
      }

      id = R.id.tv_timings_label;
      TextView tvTimingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimingsLabel == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup succeeds. A rootView of another type
      // passes all the ID checks yet fails here with a ClassCastException.
      return new ActivityCourseDetailBinding((RelativeLayout) rootView, btnPurchase, ivBook, ivClass,
          ivClock, ivCourseCover, layoutIvCover, binding_layoutNoIntConnection, llAmountPaid,
          llCourseOverview, llDatePurchased, llDownloadReceipt, llPaymentSummary, llPriceDetails,
          llPurchase, llShareCourse, llUnPurchased, nestedScrollView, rvBatches, toolbar,
          tvAmountPaid, tvClass, tvClassLabel, tvCourseDesc, tvCourseName, tvCoverCourseName,
          tvDatePurchased, tvDiscount, tvFinalPrice, tvPrice, tvReadMore, tvSubCoursesLabel,
          tvSubject, tvSubjectLabel, tvTC, tvTimings, tvTimingsLabel);
    }
    // Reached only through a break. id holds the first ID not found, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws instead of returning, every binding that bind returns has all fields
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
