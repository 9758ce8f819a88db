/*
 * Gives typed, named access to every view of the coupon_details layout that carries an ID. inflate
 * builds the view tree from that layout and hands its root to bind. bind looks up each required
 * child ID in a fixed order, throws naming the first one it cannot find, and otherwise passes all
 * found views to the constructor. The constructor only stores references, so the fields are set
 * once and the binding holds no other state. getRoot returns the RelativeLayout that all other
 * fields sit beneath.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * View binding for coupon_details.xml.
 */
public final class CouponDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to RelativeLayout, so a root of any
   * other class fails there with ClassCastException.
   */
  @NonNull public final RelativeLayout rootView;

  @NonNull public final TextView amountLabel;

  @NonNull public final TextView assignedCoursesText;

  @NonNull public final LinearLayout bottomShareWhatsapp;

  @NonNull public final LinearLayout content;

  @NonNull public final TextView couponCode;

  @NonNull public final TextView couponCreatedBy;

  @NonNull public final TextView couponName;

  @NonNull public final TextView couponStatus;

  /**
   * Container row for the usage limit, distinct from couponUsageLimitText and
   * numberCouponUsageLimit, which are TextViews.
   */
  @NonNull public final LinearLayout couponUsageLimit;

  @NonNull public final TextView couponUsageLimitText;

  /**
   * Bound from the resource ID dashSeperator, whose spelling differs from this field name;
   * searches of the layout must use the ID's spelling.
   */
  @NonNull public final TextView dashSeparator;

  @NonNull public final TextView deleteButton;

  @NonNull public final LinearLayout deleteLayout;

  @NonNull public final ImageView dot;

  @NonNull public final TextView endDateTime;

  /**
   * Bound from the resource ID imgFootericon, whose capitalisation does not match this field name.
   */
  @NonNull public final ImageView imgFooterIcon;

  @NonNull public final ImageView ivDelete;

  @NonNull public final ImageView ivMakeInactive;

  @NonNull public final ImageView ivShareIcon;

  @NonNull public final ImageView ivShareCoupon;

  @NonNull public final LinearLayout llAssignedCourses;

  @NonNull public final LinearLayout llDate;

  @NonNull public final LinearLayout llLabelCouponStatus;

  /**
   * Despite the ll prefix this is a RelativeLayout, as is llShareCoupon. A change of container
   * type in the layout must be matched here, in the constructor and in the local type in bind.
   */
  @NonNull public final RelativeLayout llMakeInactive;

  @NonNull public final LinearLayout llMinimumOrderValue;

  @NonNull public final RelativeLayout llShareCoupon;

  @NonNull public final LinearLayout llShareWhatsapp;

  @NonNull public final TextView makeInactiveButton;

  @NonNull public final TextView minOrderValueText;

  @NonNull public final TextView numberAssignedCourses;

  @NonNull public final TextView numberCouponUsageLimit;

  @NonNull public final TextView numberMinimumOrderValue;

  @NonNull public final TextView numberTotalStudents;

  @NonNull public final TextView numberUsagePerStudent;

  @NonNull public final TextView numberUsageTillDate;

  @NonNull public final TextView shareCouponButton;

  @NonNull public final TextView startDateTime;

  @NonNull public final TextView studentType;

  @NonNull public final TextView titleCouponCode;

  /**
   * The AndroidX AppCompat Toolbar, not the platform android.widget.Toolbar.
   */
  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView totalStudentsText;

  @NonNull public final TextView tvShareWhatsapp;

  @NonNull public final TextView tvTitle;

  /**
   * A LinearLayout container despite the tv prefix, as is tvUsageTillDate. The TextViews with
   * related names are totalStudentsText and numberTotalStudents.
   */
  @NonNull public final LinearLayout tvTotalStudents;

  @NonNull public final LinearLayout tvUsageTillDate;

  @NonNull public final TextView tvViewHistory;

  /**
   * A TextView despite the Layout suffix, so it carries text directly and cannot hold child views.
   */
  @NonNull public final TextView usageExhaustedLayout;

  @NonNull public final LinearLayout usagePerStudent;

  @NonNull public final TextView usagePerStudentText;

  @NonNull public final TextView usageTillDateText;

  public CouponDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountLabel,
      @NonNull TextView assignedCoursesText, @NonNull LinearLayout bottomShareWhatsapp,
      @NonNull LinearLayout content, @NonNull TextView couponCode,
      @NonNull TextView couponCreatedBy, @NonNull TextView couponName,
      @NonNull TextView couponStatus, @NonNull LinearLayout couponUsageLimit,
      @NonNull TextView couponUsageLimitText, @NonNull TextView dashSeparator,
      @NonNull TextView deleteButton, @NonNull LinearLayout deleteLayout, @NonNull ImageView dot,
      @NonNull TextView endDateTime, @NonNull ImageView imgFooterIcon, @NonNull ImageView ivDelete,
      @NonNull ImageView ivMakeInactive, @NonNull ImageView ivShareIcon,
      @NonNull ImageView ivShareCoupon, @NonNull LinearLayout llAssignedCourses,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llLabelCouponStatus,
      @NonNull RelativeLayout llMakeInactive, @NonNull LinearLayout llMinimumOrderValue,
      @NonNull RelativeLayout llShareCoupon, @NonNull LinearLayout llShareWhatsapp,
      @NonNull TextView makeInactiveButton, @NonNull TextView minOrderValueText,
      @NonNull TextView numberAssignedCourses, @NonNull TextView numberCouponUsageLimit,
      @NonNull TextView numberMinimumOrderValue, @NonNull TextView numberTotalStudents,
      @NonNull TextView numberUsagePerStudent, @NonNull TextView numberUsageTillDate,
      @NonNull TextView shareCouponButton, @NonNull TextView startDateTime,
      @NonNull TextView studentType, @NonNull TextView titleCouponCode, @NonNull Toolbar toolbar,
      @NonNull TextView totalStudentsText, @NonNull TextView tvShareWhatsapp,
      @NonNull TextView tvTitle, @NonNull LinearLayout tvTotalStudents,
      @NonNull LinearLayout tvUsageTillDate, @NonNull TextView tvViewHistory,
      @NonNull TextView usageExhaustedLayout, @NonNull LinearLayout usagePerStudent,
      @NonNull TextView usagePerStudentText, @NonNull TextView usageTillDateText) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.assignedCoursesText = assignedCoursesText;
    this.bottomShareWhatsapp = bottomShareWhatsapp;
    this.content = content;
    this.couponCode = couponCode;
    this.couponCreatedBy = couponCreatedBy;
    this.couponName = couponName;
    this.couponStatus = couponStatus;
    this.couponUsageLimit = couponUsageLimit;
    this.couponUsageLimitText = couponUsageLimitText;
    this.dashSeparator = dashSeparator;
    this.deleteButton = deleteButton;
    this.deleteLayout = deleteLayout;
    this.dot = dot;
    this.endDateTime = endDateTime;
    this.imgFooterIcon = imgFooterIcon;
    this.ivDelete = ivDelete;
    this.ivMakeInactive = ivMakeInactive;
    this.ivShareIcon = ivShareIcon;
    this.ivShareCoupon = ivShareCoupon;
    this.llAssignedCourses = llAssignedCourses;
    this.llDate = llDate;
    this.llLabelCouponStatus = llLabelCouponStatus;
    this.llMakeInactive = llMakeInactive;
    this.llMinimumOrderValue = llMinimumOrderValue;
    this.llShareCoupon = llShareCoupon;
    this.llShareWhatsapp = llShareWhatsapp;
    this.makeInactiveButton = makeInactiveButton;
    this.minOrderValueText = minOrderValueText;
    this.numberAssignedCourses = numberAssignedCourses;
    this.numberCouponUsageLimit = numberCouponUsageLimit;
    this.numberMinimumOrderValue = numberMinimumOrderValue;
    this.numberTotalStudents = numberTotalStudents;
    this.numberUsagePerStudent = numberUsagePerStudent;
    this.numberUsageTillDate = numberUsageTillDate;
    this.shareCouponButton = shareCouponButton;
    this.startDateTime = startDateTime;
    this.studentType = studentType;
    this.titleCouponCode = titleCouponCode;
    this.toolbar = toolbar;
    this.totalStudentsText = totalStudentsText;
    this.tvShareWhatsapp = tvShareWhatsapp;
    this.tvTitle = tvTitle;
    this.tvTotalStudents = tvTotalStudents;
    this.tvUsageTillDate = tvUsageTillDate;
    this.tvViewHistory = tvViewHistory;
    this.usageExhaustedLayout = usageExhaustedLayout;
    this.usagePerStudent = usagePerStudent;
    this.usagePerStudentText = usagePerStudentText;
    this.usageTillDateText = usageTillDateText;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root stored at construction, so repeated calls yield the same instance.
    return rootView;
  }

  @NonNull
  public static CouponDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. As a result, no layout parameters are
    // generated for the root from its XML layout attributes; a caller adding it to a container
    // later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.coupon_details, parent, false);
    // Attachment is done by hand after inflation. With attachToParent true, parent must be
    // non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing-view exception is thrown with the root already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static CouponDetailsBinding bind(@NonNull View rootView) {
    // Every view is required; the ID of the first one not found is reported.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the throw below.
    // id always holds the ID last tried, so after a break it names the view that was missing.
    // Views are checked in this source order: if both couponCode and toolbar were absent, the
    // message would name couponCode, the earlier check.
    missingId: {
      // findChildViewById returns null when no view under rootView has this ID. Its generic result
      // is cast to the declared local type on assignment, so a view with the right ID but the
      // wrong class throws ClassCastException here rather than taking the break.
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.assignedCoursesText;
      TextView assignedCoursesText = ViewBindings.findChildViewById(rootView, id);
      if (assignedCoursesText == null) {
        break missingId;
      }

      // Resource IDs here mix naming styles (bottom_shareWhatsapp, delete_button, ll_Date), while
      // the fields use one camel-case form. The ID, not the field name, is what the layout must
      // declare.
      id = R.id.bottom_shareWhatsapp;
      LinearLayout bottomShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.couponCode;
      TextView couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.couponCreatedBy;
      TextView couponCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (couponCreatedBy == null) {
        break missingId;
      }

      id = R.id.couponName;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.couponStatus;
      TextView couponStatus = ViewBindings.findChildViewById(rootView, id);
      if (couponStatus == null) {
        break missingId;
      }

      id = R.id.couponUsageLimit;
      LinearLayout couponUsageLimit = ViewBindings.findChildViewById(rootView, id);
      if (couponUsageLimit == null) {
        break missingId;
      }

      id = R.id.couponUsageLimitText;
      TextView couponUsageLimitText = ViewBindings.findChildViewById(rootView, id);
      if (couponUsageLimitText == null) {
        break missingId;
      }

      id = R.id.dashSeperator;
      TextView dashSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dashSeparator == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteLayout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.endDateTime;
      TextView endDateTime = ViewBindings.findChildViewById(rootView, id);
      if (endDateTime == null) {
        break missingId;
      }

      id = R.id.imgFootericon;
      ImageView imgFooterIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFooterIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_makeinactive;
      ImageView ivMakeInactive = ViewBindings.findChildViewById(rootView, id);
      if (ivMakeInactive == null) {
        break missingId;
      }

      id = R.id.ivShareIcon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.iv_sharecoupon;
      ImageView ivShareCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareCoupon == null) {
        break missingId;
      }

      id = R.id.ll_assignedcourses;
      LinearLayout llAssignedCourses = ViewBindings.findChildViewById(rootView, id);
      if (llAssignedCourses == null) {
        break missingId;
      }

      id = R.id.ll_Date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llLabel_couponStatus;
      LinearLayout llLabelCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLabelCouponStatus == null) {
        break missingId;
      }

      id = R.id.ll_makeInactive;
      RelativeLayout llMakeInactive = ViewBindings.findChildViewById(rootView, id);
      if (llMakeInactive == null) {
        break missingId;
      }

      id = R.id.ll_minimumOrderValue;
      LinearLayout llMinimumOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (llMinimumOrderValue == null) {
        break missingId;
      }

      id = R.id.ll_shareCoupon;
      RelativeLayout llShareCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llShareCoupon == null) {
        break missingId;
      }

      id = R.id.ll_shareWhatsapp;
      LinearLayout llShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.makeinactive_button;
      TextView makeInactiveButton = ViewBindings.findChildViewById(rootView, id);
      if (makeInactiveButton == null) {
        break missingId;
      }

      id = R.id.minOrderValueText;
      TextView minOrderValueText = ViewBindings.findChildViewById(rootView, id);
      if (minOrderValueText == null) {
        break missingId;
      }

      id = R.id.number_assignedcourses;
      TextView numberAssignedCourses = ViewBindings.findChildViewById(rootView, id);
      if (numberAssignedCourses == null) {
        break missingId;
      }

      id = R.id.number_couponUsageLimit;
      TextView numberCouponUsageLimit = ViewBindings.findChildViewById(rootView, id);
      if (numberCouponUsageLimit == null) {
        break missingId;
      }

      id = R.id.number_minimumOrderValue;
      TextView numberMinimumOrderValue = ViewBindings.findChildViewById(rootView, id);
      if (numberMinimumOrderValue == null) {
        break missingId;
      }

      id = R.id.number_totalStudents;
      TextView numberTotalStudents = ViewBindings.findChildViewById(rootView, id);
      if (numberTotalStudents == null) {
        break missingId;
      }

      id = R.id.number_usagePerStudent;
      TextView numberUsagePerStudent = ViewBindings.findChildViewById(rootView, id);
      if (numberUsagePerStudent == null) {
        break missingId;
      }

      id = R.id.numberUsageTillDate;
      TextView numberUsageTillDate = ViewBindings.findChildViewById(rootView, id);
      if (numberUsageTillDate == null) {
        break missingId;
      }

      id = R.id.sharecoupon_button;
      TextView shareCouponButton = ViewBindings.findChildViewById(rootView, id);
      if (shareCouponButton == null) {
        break missingId;
      }

      id = R.id.startDateTime;
      TextView startDateTime = ViewBindings.findChildViewById(rootView, id);
      if (startDateTime == null) {
        break missingId;
      }

      id = R.id.studentType;
      TextView studentType = ViewBindings.findChildViewById(rootView, id);
      if (studentType == null) {
        break missingId;
      }

      id = R.id.titleCouponCode;
      TextView titleCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (titleCouponCode == null) {
        break missingId;
      }

      // Assigned to the AppCompat Toolbar type, so a layout element of the platform Toolbar class
      // with this ID would throw ClassCastException here.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalStudentsText;
      TextView totalStudentsText = ViewBindings.findChildViewById(rootView, id);
      if (totalStudentsText == null) {
        break missingId;
      }

      id = R.id.tv_share_whatsapp;
      TextView tvShareWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_students;
      LinearLayout tvTotalStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStudents == null) {
        break missingId;
      }

      id = R.id.tv_usageTillDate;
      LinearLayout tvUsageTillDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageTillDate == null) {
        break missingId;
      }

      id = R.id.tv_viewHistory;
      TextView tvViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvViewHistory == null) {
        break missingId;
      }

      id = R.id.usageExhaustedLayout;
      TextView usageExhaustedLayout = ViewBindings.findChildViewById(rootView, id);
      if (usageExhaustedLayout == null) {
        break missingId;
      }

      id = R.id.usagePerStudent;
      LinearLayout usagePerStudent = ViewBindings.findChildViewById(rootView, id);
      if (usagePerStudent == null) {
        break missingId;
      }

      id = R.id.usagePerStudentText;
      TextView usagePerStudentText = ViewBindings.findChildViewById(rootView, id);
      if (usagePerStudentText == null) {
        break missingId;
      }

      id = R.id.usageTillDateText;
      TextView usageTillDateText = ViewBindings.findChildViewById(rootView, id);
      if (usageTillDateText == null) {
        break missingId;
      }

      // Reached only once every lookup has succeeded. The RelativeLayout cast applies to the given
      // root itself, not to a found child, so bind called on a root of another class fails here
      // after all lookups have passed. Arguments must follow the constructor's parameter order
      // exactly; many share the type TextView, so a swap would still compile and bind the wrong
      // views.
      return new CouponDetailsBinding((RelativeLayout) rootView, amountLabel, assignedCoursesText,
          bottomShareWhatsapp, content, couponCode, couponCreatedBy, couponName, couponStatus,
          couponUsageLimit, couponUsageLimitText, dashSeparator, deleteButton, deleteLayout, dot,
          endDateTime, imgFooterIcon, ivDelete, ivMakeInactive, ivShareIcon, ivShareCoupon,
          llAssignedCourses, llDate, llLabelCouponStatus, llMakeInactive, llMinimumOrderValue,
          llShareCoupon, llShareWhatsapp, makeInactiveButton, minOrderValueText,
          numberAssignedCourses, numberCouponUsageLimit, numberMinimumOrderValue,
          numberTotalStudents, numberUsagePerStudent, numberUsageTillDate, shareCouponButton,
          startDateTime, studentType, titleCouponCode, toolbar, totalStudentsText,
          tvShareWhatsapp, tvTitle, tvTotalStudents, tvUsageTillDate, tvViewHistory,
          usageExhaustedLayout, usagePerStudent, usagePerStudentText, usageTillDateText);
    }
    // getResourceName turns the numeric ID back into its full resource name in package:type/entry
    // form. For example, the name ends in id/couponCode when that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers never receive a
    // partially bound instance. The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
