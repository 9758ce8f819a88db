/*
 * Binds the coupon creation layout to typed references for its root RelativeLayout and
 * twenty-seven children found by id. These include the radio groups and buttons, checkboxes, text
 * inputs with their error labels, a switch, a toolbar and a scroll view. inflate builds the view
 * tree, either standalone or against a parent, and passes the inflated root to bind. bind looks up
 * each child in a fixed order, then either returns a binding whose final fields all point into
 * that tree or throws an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class CouponCreationBinding implements ViewBinding {
  /**
   * The same object that bind received as rootView, cast to RelativeLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Filled from the view with id RGroup, so the field name and the id differ; searching the layout
   * for rg_group finds nothing.
   */
  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final RadioButton assignAll;

  @NonNull
  public final RadioButton assignSpecific;

  @NonNull
  public final Button button;

  @NonNull
  public final CardView buttonContainer;

  @NonNull
  public final CheckBox chkCouponUnlimited;

  @NonNull
  public final CheckBox chkPerStudent;

  @NonNull
  public final EditText couponCode;

  @NonNull
  public final TextView couponCodeError;

  @NonNull
  public final EditText couponName;

  @NonNull
  public final TextView couponNameError;

  @NonNull
  public final RadioGroup couponType;

  @NonNull
  public final EditText editCodeMaximum;

  @NonNull
  public final TextView editCodeMaximumError;

  @NonNull
  public final EditText editStudentMaximum;

  @NonNull
  public final TextView editStudentMaximumError;

  @NonNull
  public final ImageView greenTick;

  @NonNull
  public final ImageView ivCouponType;

  @NonNull
  public final ImageView ivCourseSelectionInfo;

  @NonNull
  public final RadioButton privateCoupon;

  @NonNull
  public final RadioButton publicCoupon;

  @NonNull
  public final RelativeLayout rlUsagePerStudentCheckbox;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as the platform android.widget.Switch, so the view with id toggle must be that class or
   * a subclass of it.
   */
  @NonNull
  public final Switch toggle;

  /**
   * The appcompat Toolbar, not the platform one, which matters for any code that passes this field
   * to a support action bar setter.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChkCouponUnlimited;

  @NonNull
  public final TextView tvChkPerStudent;

  /**
   * bind calls this only after all twenty-seven lookups have succeeded, so a binding built through
   * bind holds no null field. The arguments must come in exactly this order, because several
   * neighbours share a type. Swapping couponCode and couponName, for example, would still compile
   * but would bind each field to the other's view.
   */
  public CouponCreationBinding(@NonNull RelativeLayout rootView, @NonNull RadioGroup rgGroup,
      @NonNull RadioButton assignAll, @NonNull RadioButton assignSpecific, @NonNull Button button,
      @NonNull CardView buttonContainer, @NonNull CheckBox chkCouponUnlimited,
      @NonNull CheckBox chkPerStudent, @NonNull EditText couponCode,
      @NonNull TextView couponCodeError, @NonNull EditText couponName,
      @NonNull TextView couponNameError, @NonNull RadioGroup couponType,
      @NonNull EditText editCodeMaximum, @NonNull TextView editCodeMaximumError,
      @NonNull EditText editStudentMaximum, @NonNull TextView editStudentMaximumError,
      @NonNull ImageView greenTick, @NonNull ImageView ivCouponType,
      @NonNull ImageView ivCourseSelectionInfo, @NonNull RadioButton privateCoupon,
      @NonNull RadioButton publicCoupon, @NonNull RelativeLayout rlUsagePerStudentCheckbox,
      @NonNull ScrollView scrollView, @NonNull Switch toggle, @NonNull Toolbar toolbar,
      @NonNull TextView tvChkCouponUnlimited, @NonNull TextView tvChkPerStudent) {
    this.root = rootView;
    this.rgGroup = rgGroup;
    this.assignAll = assignAll;
    this.assignSpecific = assignSpecific;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.chkCouponUnlimited = chkCouponUnlimited;
    this.chkPerStudent = chkPerStudent;
    this.couponCode = couponCode;
    this.couponCodeError = couponCodeError;
    this.couponName = couponName;
    this.couponNameError = couponNameError;
    this.couponType = couponType;
    this.editCodeMaximum = editCodeMaximum;
    this.editCodeMaximumError = editCodeMaximumError;
    this.editStudentMaximum = editStudentMaximum;
    this.editStudentMaximumError = editStudentMaximumError;
    this.greenTick = greenTick;
    this.ivCouponType = ivCouponType;
    this.ivCourseSelectionInfo = ivCourseSelectionInfo;
    this.privateCoupon = privateCoupon;
    this.publicCoupon = publicCoupon;
    this.rlUsagePerStudentCheckbox = rlUsagePerStudentCheckbox;
    this.scrollView = scrollView;
    this.toggle = toggle;
    this.toolbar = toolbar;
    this.tvChkCouponUnlimited = tvChkCouponUnlimited;
    this.tvChkPerStudent = tvChkPerStudent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root's layout_ attributes in the layout are not resolved against any
   * container. The caller must supply layout parameters when adding the root somewhere later.
   */
  @NonNull
  public static CouponCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than parent.
    // That is the view bind must search and cast.
    View root = inflater.inflate(R.layout.coupon_creation, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; the one-argument inflate passes
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCreationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, skipping the return, and id
    // still holds the id that failed. Lookups follow this fixed order, so with both couponName and
    // toolbar missing, the message names couponName.
    missingId: {
      id = R.id.RGroup;
      RadioGroup rgGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      // assignAll and assignSpecific are searched for from rootView, not from rgGroup. The lookup
      // succeeds wherever they sit in the tree.
      id = R.id.assignAll;
      RadioButton assignAll = ViewBindings.findChildViewById(rootView, id);
      if (assignAll == null) {
        break missingId;
      }

      id = R.id.assignSpecific;
      RadioButton assignSpecific = ViewBindings.findChildViewById(rootView, id);
      if (assignSpecific == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_container;
      CardView buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.chk_coupon_unlimited;
      CheckBox chkCouponUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (chkCouponUnlimited == null) {
        break missingId;
      }

      id = R.id.chk_per_student;
      CheckBox chkPerStudent = ViewBindings.findChildViewById(rootView, id);
      if (chkPerStudent == null) {
        break missingId;
      }

      // couponCode and couponCodeError are found independently. A layout that keeps the input but
      // drops its error label still fails here, on the label's id.
      id = R.id.couponCode;
      EditText couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.couponCodeError;
      TextView couponCodeError = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeError == null) {
        break missingId;
      }

      id = R.id.couponName;
      EditText couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.couponNameError;
      TextView couponNameError = ViewBindings.findChildViewById(rootView, id);
      if (couponNameError == null) {
        break missingId;
      }

      id = R.id.couponType;
      RadioGroup couponType = ViewBindings.findChildViewById(rootView, id);
      if (couponType == null) {
        break missingId;
      }

      id = R.id.editCodeMaximum;
      EditText editCodeMaximum = ViewBindings.findChildViewById(rootView, id);
      if (editCodeMaximum == null) {
        break missingId;
      }

      id = R.id.editCodeMaximumError;
      TextView editCodeMaximumError = ViewBindings.findChildViewById(rootView, id);
      if (editCodeMaximumError == null) {
        break missingId;
      }

      id = R.id.editStudentMaximum;
      EditText editStudentMaximum = ViewBindings.findChildViewById(rootView, id);
      if (editStudentMaximum == null) {
        break missingId;
      }

      id = R.id.editStudentMaximumError;
      TextView editStudentMaximumError = ViewBindings.findChildViewById(rootView, id);
      if (editStudentMaximumError == null) {
        break missingId;
      }

      id = R.id.greenTick;
      ImageView greenTick = ViewBindings.findChildViewById(rootView, id);
      if (greenTick == null) {
        break missingId;
      }

      id = R.id.ivCouponType;
      ImageView ivCouponType = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponType == null) {
        break missingId;
      }

      id = R.id.ivCourseSelectionInfo;
      ImageView ivCourseSelectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseSelectionInfo == null) {
        break missingId;
      }

      id = R.id.privateCoupon;
      RadioButton privateCoupon = ViewBindings.findChildViewById(rootView, id);
      if (privateCoupon == null) {
        break missingId;
      }

      id = R.id.publicCoupon;
      RadioButton publicCoupon = ViewBindings.findChildViewById(rootView, id);
      if (publicCoupon == null) {
        break missingId;
      }

      // The id uses underscores while the field is camel case: rl_usage_per_student_checkbox fills
      // rlUsagePerStudentCheckbox.
      id = R.id.rl_usage_per_student_checkbox;
      RelativeLayout rlUsagePerStudentCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (rlUsagePerStudentCheckbox == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // findChildViewById returns the view as the declared type. If the view with id toggle is not
      // a Switch, the assignment throws ClassCastException rather than breaking to the missing-id
      // path.
      id = R.id.toggle;
      Switch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_chk_coupon_unlimited;
      TextView tvChkCouponUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (tvChkCouponUnlimited == null) {
        break missingId;
      }

      id = R.id.tv_chk_per_student;
      TextView tvChkPerStudent = ViewBindings.findChildViewById(rootView, id);
      if (tvChkPerStudent == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups are non-null. The cast throws
      // ClassCastException if the inflated root is not a RelativeLayout.
      return new CouponCreationBinding((RelativeLayout) rootView, rgGroup, assignAll, assignSpecific,
          button, buttonContainer, chkCouponUnlimited, chkPerStudent, couponCode, couponCodeError,
          couponName, couponNameError, couponType, editCodeMaximum, editCodeMaximumError,
          editStudentMaximum, editStudentMaximumError, greenTick, ivCouponType, ivCourseSelectionInfo,
          privateCoupon, publicCoupon, rlUsagePerStudentCheckbox, scrollView, toggle, toolbar,
          tvChkCouponUnlimited, tvChkPerStudent);
    }
    // getResourceName gives the full name in the form package:id/entry. A missing RGroup is
    // therefore reported by that name, not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
