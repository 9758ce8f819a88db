/*
 * Wraps the course-plan add/edit layout in one object that holds the ConstraintLayout root and
 * typed references to nineteen of its descendant views. A caller either inflates the layout with
 * an inflate overload, which then calls bind, or passes an already inflated root straight to bind.
 * bind looks up each id in a fixed order and builds the object only when every lookup succeeds.
 * Otherwise it throws with the resource name of the first id it could not find, so an instance
 * built by bind has no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityAddEditCoursePlanBinding implements ViewBinding {
  /**
   * Top of the layout and the object getRoot returns; every other field is a view found under it
   * by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CheckBox cbInfo;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etYearMonth;

  @NonNull
  public final LinearLayout llCourseValidity;

  @NonNull
  public final LinearLayout llPriceDiscount;

  @NonNull
  public final LinearLayout llPriceDiscountView;

  @NonNull
  public final FrameLayout llSpinnerTypeDate;

  @NonNull
  public final AppCompatSpinner spinnerDateType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCourseValidity;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvEffectivePrice;

  @NonNull
  public final TextView tvEffectivePriceAmount;

  @NonNull
  public final TextView tvErrorInfo;

  @NonNull
  public final TextView tvInternetHandlingInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSelectDateType;

  /**
   * Only stores its arguments and checks nothing itself, so the non-null promise of the fields
   * rests on bind. Arguments must come in this parameter order, which matches the field order.
   */
  public ActivityAddEditCoursePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CheckBox cbInfo, @NonNull EditText etDiscount,
      @NonNull EditText etPrice, @NonNull EditText etYearMonth,
      @NonNull LinearLayout llCourseValidity, @NonNull LinearLayout llPriceDiscount,
      @NonNull LinearLayout llPriceDiscountView, @NonNull FrameLayout llSpinnerTypeDate,
      @NonNull AppCompatSpinner spinnerDateType, @NonNull Toolbar toolbar,
      @NonNull TextView tvCourseValidity, @NonNull TextView tvDiscount,
      @NonNull TextView tvEffectivePrice, @NonNull TextView tvEffectivePriceAmount,
      @NonNull TextView tvErrorInfo, @NonNull TextView tvInternetHandlingInfo,
      @NonNull TextView tvPrice, @NonNull TextView tvSelectDateType) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cbInfo = cbInfo;
    this.etDiscount = etDiscount;
    this.etPrice = etPrice;
    this.etYearMonth = etYearMonth;
    this.llCourseValidity = llCourseValidity;
    this.llPriceDiscount = llPriceDiscount;
    this.llPriceDiscountView = llPriceDiscountView;
    this.llSpinnerTypeDate = llSpinnerTypeDate;
    this.spinnerDateType = spinnerDateType;
    this.toolbar = toolbar;
    this.tvCourseValidity = tvCourseValidity;
    this.tvDiscount = tvDiscount;
    this.tvEffectivePrice = tvEffectivePrice;
    this.tvEffectivePriceAmount = tvEffectivePriceAmount;
    this.tvErrorInfo = tvErrorInfo;
    this.tvInternetHandlingInfo = tvInternetHandlingInfo;
    this.tvPrice = tvPrice;
    this.tvSelectDateType = tvSelectDateType;
  }

  /**
   * Returns the same root object that was given to bind, typed as ConstraintLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater ignores the root element's layout_ attributes. Use
   * the three-argument form when the future container is known.
   */
  @NonNull
  public static ActivityAddEditCoursePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditCoursePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view. Adding happens below only on request, and
    // attachToParent true needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_edit_course_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout that lacks a required id fails here rather than
    // at first use of the field.
    return bind(root);
  }

  @NonNull
  public static ActivityAddEditCoursePlanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the throw, with
    // id still holding the value that failed. The code after the block therefore runs only on
    // failure.
    missingId: {
      // findChildViewById searches the root's descendants and returns null when the id is absent.
      // Setting id before each lookup is what makes the error name the right view.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cb_info;
      CheckBox cbInfo = ViewBindings.findChildViewById(rootView, id);
      if (cbInfo == null) {
        break missingId;
      }

      id = R.id.et_discount;
      EditText etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_year_month;
      EditText etYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (etYearMonth == null) {
        break missingId;
      }

      id = R.id.ll_course_validity;
      LinearLayout llCourseValidity = ViewBindings.findChildViewById(rootView, id);
      if (llCourseValidity == null) {
        break missingId;
      }

      id = R.id.ll_price_discount;
      LinearLayout llPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llPriceDiscount == null) {
        break missingId;
      }

      id = R.id.ll_price_discount_view;
      LinearLayout llPriceDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (llPriceDiscountView == null) {
        break missingId;
      }

      // The lookup asks for a FrameLayout, so this field is held as that type.
      id = R.id.ll_spinner_type_date;
      FrameLayout llSpinnerTypeDate = ViewBindings.findChildViewById(rootView, id);
      if (llSpinnerTypeDate == null) {
        break missingId;
      }

      id = R.id.spinner_date_type;
      AppCompatSpinner spinnerDateType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDateType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_course_validity;
      TextView tvCourseValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseValidity == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_effective_price;
      TextView tvEffectivePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectivePrice == null) {
        break missingId;
      }

      id = R.id.tv_effective_price_amount;
      TextView tvEffectivePriceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectivePriceAmount == null) {
        break missingId;
      }

      id = R.id.tv_error_info;
      TextView tvErrorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_internet_handling_info;
      TextView tvInternetHandlingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetHandlingInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_select_date_type;
      TextView tvSelectDateType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDateType == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all nineteen lookups pass, so a root of
      // another type gives a ClassCastException here instead of the missing-view message. Example:
      // if tv_error_info and tv_price were both absent, the message names tv_error_info, because
      // it is checked first.
      return new ActivityAddEditCoursePlanBinding((ConstraintLayout) rootView, appBar, cbInfo,
          etDiscount, etPrice, etYearMonth, llCourseValidity, llPriceDiscount, llPriceDiscountView,
          llSpinnerTypeDate, spinnerDateType, toolbar, tvCourseValidity, tvDiscount,
          tvEffectivePrice, tvEffectivePriceAmount, tvErrorInfo, tvInternetHandlingInfo, tvPrice,
          tvSelectDateType);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return type true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
