/*
 * Holds typed references to every required view of the coupon_create0step layout: a RelativeLayout
 * root and thirty named children, among them discount, date-time and minimum-order fields with
 * their error and symbol texts, two radio buttons, a toolbar and a bottom button. Callers either
 * inflate the layout through one of the inflate overloads, or pass an existing view tree to bind.
 * Both paths end in bind, which looks up each child by id in a fixed order and then builds the
 * object in one constructor call. When any child is absent, bind throws instead of returning a
 * partly filled binding, so every field of a returned instance refers to a found view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class CouponCreateBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns. bind casts whatever view it receives to
   * RelativeLayout, so a root of any other type fails with ClassCastException after all thirty
   * lookups have succeeded.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CardView buttonLayout;

  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final LinearLayout content;

  /**
   * Bound from id couponType, so the field name and the id name differ.
   */
  @NonNull
  public final RadioGroup couponTypeGroup;

  @NonNull
  public final EditText discountAmountEdit;

  @NonNull
  public final TextView discountAmountErrorText;

  @NonNull
  public final TextView discountAmountSymbolText;

  /**
   * Bound from id discountLL.
   */
  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final EditText endDateTimeEdit;

  @NonNull
  public final TextView endDateTimeErrorText;

  /**
   * Bound from id flatDiscount. percentageRadio, bound from id percentageDisc, is the other
   * RadioButton this class holds.
   */
  @NonNull
  public final RadioButton flatDiscountRadio;

  @NonNull
  public final ImageView endDateTimePickerIcon;

  @NonNull
  public final ImageView minOrderInfoIcon;

  @NonNull
  public final ImageView startDateTimePickerIcon;

  /**
   * Bound from id maximumDiscountUpto. The matching error and symbol texts come from ids with the
   * suffixes Error and Symbol, and the minimum-order and discount-amount fields follow the same
   * triple pattern.
   */
  @NonNull
  public final EditText maximumDiscountEdit;

  @NonNull
  public final TextView maximumDiscountErrorText;

  @NonNull
  public final TextView maximumDiscountSymbolText;

  @NonNull
  public final EditText minOrderValueEdit;

  @NonNull
  public final TextView minOrderValueErrorText;

  @NonNull
  public final TextView minOrderValueSymbolText;

  @NonNull
  public final LinearLayout percentLayout;

  @NonNull
  public final RadioButton percentageRadio;

  /**
   * Bound from id percentageiscountAmountSymbol, spelled as it stands, so a search for a corrected
   * spelling will not find it.
   */
  @NonNull
  public final TextView percentageSymbolText;

  /**
   * Bound from id postfixCurrencySymbol.
   */
  @NonNull
  public final TextView postfixSymbolText;

  @NonNull
  public final EditText startDateTimeEdit;

  @NonNull
  public final TextView startDateTimeErrorText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from id tv_checkbox. checkbox1 is the CheckBox itself.
   */
  @NonNull
  public final TextView checkboxText;

  @NonNull
  public final TextView typeOfDiscountText;

  /**
   * Stores each argument in the field of the same name and performs no null checks; the NonNull
   * annotations are enforced only by bind's lookups. The arguments are positional, and twelve of
   * them are TextViews, so swapping two of them still compiles but crosses the fields. Keep the
   * argument order aligned with the call at the end of bind.
   */
  public CouponCreateBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull CardView buttonLayout, @NonNull CheckBox checkbox1, @NonNull LinearLayout content,
      @NonNull RadioGroup couponTypeGroup, @NonNull EditText discountAmountEdit,
      @NonNull TextView discountAmountErrorText, @NonNull TextView discountAmountSymbolText,
      @NonNull LinearLayout discountLayout, @NonNull EditText endDateTimeEdit,
      @NonNull TextView endDateTimeErrorText, @NonNull RadioButton flatDiscountRadio,
      @NonNull ImageView endDateTimePickerIcon, @NonNull ImageView minOrderInfoIcon,
      @NonNull ImageView startDateTimePickerIcon, @NonNull EditText maximumDiscountEdit,
      @NonNull TextView maximumDiscountErrorText, @NonNull TextView maximumDiscountSymbolText,
      @NonNull EditText minOrderValueEdit, @NonNull TextView minOrderValueErrorText,
      @NonNull TextView minOrderValueSymbolText, @NonNull LinearLayout percentLayout,
      @NonNull RadioButton percentageRadio, @NonNull TextView percentageSymbolText,
      @NonNull TextView postfixSymbolText, @NonNull EditText startDateTimeEdit,
      @NonNull TextView startDateTimeErrorText, @NonNull Toolbar toolbar,
      @NonNull TextView checkboxText, @NonNull TextView typeOfDiscountText) {
    this.rootView = rootView;
    this.button = button;
    this.buttonLayout = buttonLayout;
    this.checkbox1 = checkbox1;
    this.content = content;
    this.couponTypeGroup = couponTypeGroup;
    this.discountAmountEdit = discountAmountEdit;
    this.discountAmountErrorText = discountAmountErrorText;
    this.discountAmountSymbolText = discountAmountSymbolText;
    this.discountLayout = discountLayout;
    this.endDateTimeEdit = endDateTimeEdit;
    this.endDateTimeErrorText = endDateTimeErrorText;
    this.flatDiscountRadio = flatDiscountRadio;
    this.endDateTimePickerIcon = endDateTimePickerIcon;
    this.minOrderInfoIcon = minOrderInfoIcon;
    this.startDateTimePickerIcon = startDateTimePickerIcon;
    this.maximumDiscountEdit = maximumDiscountEdit;
    this.maximumDiscountErrorText = maximumDiscountErrorText;
    this.maximumDiscountSymbolText = maximumDiscountSymbolText;
    this.minOrderValueEdit = minOrderValueEdit;
    this.minOrderValueErrorText = minOrderValueErrorText;
    this.minOrderValueSymbolText = minOrderValueSymbolText;
    this.percentLayout = percentLayout;
    this.percentageRadio = percentageRadio;
    this.percentageSymbolText = percentageSymbolText;
    this.postfixSymbolText = postfixSymbolText;
    this.startDateTimeEdit = startDateTimeEdit;
    this.startDateTimeErrorText = startDateTimeErrorText;
    this.toolbar = toolbar;
    this.checkboxText = checkboxText;
    this.typeOfDiscountText = typeOfDiscountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout, so callers get layout-specific
    // methods without casting.
    return rootView;
  }

  @NonNull
  public static CouponCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout params from a container and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. A non-null parent
    // then only supplies layout params, and attaching is done explicitly on the next lines.
    View root = inflater.inflate(R.layout.coupon_create0step, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has already been added to the parent. If a child is missing, the
    // exception leaves the root attached there with no binding returned.
    return bind(root);
  }

  @NonNull
  public static CouponCreateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block with its id.
    int id;
    // Each lookup first assigns id and then breaks out of this block on null. After a break, id
    // holds the first id that failed, and control resumes at the error path below the block. For
    // example, if button and buttonLayout are found but checkbox1 is not, id equals R.id.checkbox1
    // and the remaining lookups are skipped.
    missingId: {
      // The lookups run in this fixed order. When several views are missing, the one listed
      // earliest is the one reported.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      CardView buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.checkbox1;
      CheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The id couponType feeds couponTypeGroup. Renaming the field does not change which id is
      // looked up here.
      id = R.id.couponType;
      RadioGroup couponTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (couponTypeGroup == null) {
        break missingId;
      }

      id = R.id.discountAmount;
      EditText discountAmountEdit = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountEdit == null) {
        break missingId;
      }

      id = R.id.discountAmountError;
      TextView discountAmountErrorText = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountErrorText == null) {
        break missingId;
      }

      id = R.id.discountAmountSymbol;
      TextView discountAmountSymbolText = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountSymbolText == null) {
        break missingId;
      }

      id = R.id.discountLL;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.endDateTime;
      EditText endDateTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (endDateTimeEdit == null) {
        break missingId;
      }

      id = R.id.endDateTimeError;
      TextView endDateTimeErrorText = ViewBindings.findChildViewById(rootView, id);
      if (endDateTimeErrorText == null) {
        break missingId;
      }

      id = R.id.flatDiscount;
      RadioButton flatDiscountRadio = ViewBindings.findChildViewById(rootView, id);
      if (flatDiscountRadio == null) {
        break missingId;
      }

      id = R.id.ivEndDateTimePicker;
      ImageView endDateTimePickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (endDateTimePickerIcon == null) {
        break missingId;
      }

      id = R.id.ivMinimumOrderInfo;
      ImageView minOrderInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (minOrderInfoIcon == null) {
        break missingId;
      }

      id = R.id.ivStartDateTimePicker;
      ImageView startDateTimePickerIcon = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimePickerIcon == null) {
        break missingId;
      }

      id = R.id.maximumDiscountUpto;
      EditText maximumDiscountEdit = ViewBindings.findChildViewById(rootView, id);
      if (maximumDiscountEdit == null) {
        break missingId;
      }

      id = R.id.maximumDiscountUptoError;
      TextView maximumDiscountErrorText = ViewBindings.findChildViewById(rootView, id);
      if (maximumDiscountErrorText == null) {
        break missingId;
      }

      id = R.id.maximumDiscountUptoSymbol;
      TextView maximumDiscountSymbolText = ViewBindings.findChildViewById(rootView, id);
      if (maximumDiscountSymbolText == null) {
        break missingId;
      }

      id = R.id.minOrderValue;
      EditText minOrderValueEdit = ViewBindings.findChildViewById(rootView, id);
      if (minOrderValueEdit == null) {
        break missingId;
      }

      id = R.id.minOrderValueError;
      TextView minOrderValueErrorText = ViewBindings.findChildViewById(rootView, id);
      if (minOrderValueErrorText == null) {
        break missingId;
      }

      id = R.id.minOrderValueSymbol;
      TextView minOrderValueSymbolText = ViewBindings.findChildViewById(rootView, id);
      if (minOrderValueSymbolText == null) {
        break missingId;
      }

      id = R.id.percent_layout;
      LinearLayout percentLayout = ViewBindings.findChildViewById(rootView, id);
      if (percentLayout == null) {
        break missingId;
      }

      id = R.id.percentageDisc;
      RadioButton percentageRadio = ViewBindings.findChildViewById(rootView, id);
      if (percentageRadio == null) {
        break missingId;
      }

      // The id spelling must match the layout resource exactly. R.id only has the entry under this
      // spelling.
      id = R.id.percentageiscountAmountSymbol;
      TextView percentageSymbolText = ViewBindings.findChildViewById(rootView, id);
      if (percentageSymbolText == null) {
        break missingId;
      }

      id = R.id.postfixCurrencySymbol;
      TextView postfixSymbolText = ViewBindings.findChildViewById(rootView, id);
      if (postfixSymbolText == null) {
        break missingId;
      }

      id = R.id.startDateTime;
      EditText startDateTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeEdit == null) {
        break missingId;
      }

      id = R.id.startDateTimeError;
      TextView startDateTimeErrorText = ViewBindings.findChildViewById(rootView, id);
      if (startDateTimeErrorText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_checkbox;
      TextView checkboxText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxText == null) {
        break missingId;
      }

      id = R.id.typeOfDiscount;
      TextView typeOfDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (typeOfDiscountText == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. The argument order here must track
      // the constructor's parameter order, which follows field declaration order rather than this
      // lookup order.
      return new CouponCreateBinding((RelativeLayout) rootView, button, buttonLayout, checkbox1,
          content, couponTypeGroup, discountAmountEdit, discountAmountErrorText,
          discountAmountSymbolText, discountLayout, endDateTimeEdit, endDateTimeErrorText,
          flatDiscountRadio, endDateTimePickerIcon, minOrderInfoIcon, startDateTimePickerIcon,
          maximumDiscountEdit, maximumDiscountErrorText, maximumDiscountSymbolText,
          minOrderValueEdit, minOrderValueErrorText, minOrderValueSymbolText, percentLayout,
          percentageRadio, percentageSymbolText, postfixSymbolText, startDateTimeEdit,
          startDateTimeErrorText, toolbar, checkboxText, typeOfDiscountText);
    }
    // Resources.getResourceName turns the numeric id into a package:type/entry string, so the
    // message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException rather than returning null, so callers
    // never receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
