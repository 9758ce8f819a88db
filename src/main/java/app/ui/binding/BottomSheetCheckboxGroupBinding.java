/*
 * Gives typed, final references to the views of the layout_bottomsheet_checkbox_group layout,
 * whose root is a LinearLayout with sixteen required children. Callers either use an inflate
 * overload, which builds the view tree and always ends in bind, or pass an already inflated view
 * straight to bind. bind looks up each child by resource id in a fixed order and builds the holder
 * only when all sixteen are found. If any is absent, it throws with the name of the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Every field is final and set once by the constructor, so a holder never changes which views it
 * points to after bind returns.
 */
public final class BottomSheetCheckboxGroupBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to LinearLayout, and getRoot returns it unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final MaterialCheckBox cbClass;

  @NonNull
  public final MaterialCheckBox cbEvents;

  @NonNull
  public final MaterialCheckBox cbTests;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final LinearLayout llClass;

  @NonNull
  public final LinearLayout llClassesGroup;

  @NonNull
  public final LinearLayout llEvents;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llTests;

  @NonNull
  public final MaterialRadioButton rbAllClasses;

  @NonNull
  public final RadioGroup rbGroup;

  @NonNull
  public final MaterialRadioButton rbMyClasses;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvOptionHeader;

  /**
   * Only stores its arguments and checks none of them; bind is the path that checks every view for
   * null before calling here.
   */
  public BottomSheetCheckboxGroupBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton,
      @NonNull MaterialCheckBox cbClass, @NonNull MaterialCheckBox cbEvents,
      @NonNull MaterialCheckBox cbTests, @NonNull ImageView ivClose, @NonNull LinearLayout llApply,
      @NonNull LinearLayout llClass, @NonNull LinearLayout llClassesGroup,
      @NonNull LinearLayout llEvents, @NonNull LinearLayout llHeader, @NonNull LinearLayout llTests,
      @NonNull MaterialRadioButton rbAllClasses, @NonNull RadioGroup rbGroup,
      @NonNull MaterialRadioButton rbMyClasses, @NonNull TextView tvClearAll,
      @NonNull TextView tvOptionHeader) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cbClass = cbClass;
    this.cbEvents = cbEvents;
    this.cbTests = cbTests;
    this.ivClose = ivClose;
    this.llApply = llApply;
    this.llClass = llClass;
    this.llClassesGroup = llClassesGroup;
    this.llEvents = llEvents;
    this.llHeader = llHeader;
    this.llTests = llTests;
    this.rbAllClasses = rbAllClasses;
    this.rbGroup = rbGroup;
    this.rbMyClasses = rbMyClasses;
    this.tvClearAll = tvClearAll;
    this.tvOptionHeader = tvOptionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCheckboxGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view gets no layout parameters from a parent and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCheckboxGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, because LayoutInflater
    // returns the parent instead of the new view when it attaches. This way root is always the
    // layout's own top view, while a non-null parent still supplies its layout parameters.
    View root = inflater.inflate(R.layout.layout_bottomsheet_checkbox_group, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here. A true attachToParent therefore needs a non-null parent,
      // since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCheckboxGroupBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // In this labeled block, any break skips the return below and falls through to the error path,
    // with id still set to the lookup that failed.
    missingId: {
      // Lookups run in this order, so when several children are absent the error names the
      // earliest one; btn_apply is reported before cb_class.
      id = R.id.btn_apply;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cb_class;
      MaterialCheckBox cbClass = ViewBindings.findChildViewById(rootView, id);
      if (cbClass == null) {
        break missingId;
      }

      id = R.id.cb_events;
      MaterialCheckBox cbEvents = ViewBindings.findChildViewById(rootView, id);
      if (cbEvents == null) {
        break missingId;
      }

      id = R.id.cb_tests;
      MaterialCheckBox cbTests = ViewBindings.findChildViewById(rootView, id);
      if (cbTests == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_apply;
      LinearLayout llApply = ViewBindings.findChildViewById(rootView, id);
      if (llApply == null) {
        break missingId;
      }

      id = R.id.ll_class;
      LinearLayout llClass = ViewBindings.findChildViewById(rootView, id);
      if (llClass == null) {
        break missingId;
      }

      id = R.id.ll_classes_grp;
      LinearLayout llClassesGroup = ViewBindings.findChildViewById(rootView, id);
      if (llClassesGroup == null) {
        break missingId;
      }

      id = R.id.ll_events;
      LinearLayout llEvents = ViewBindings.findChildViewById(rootView, id);
      if (llEvents == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_tests;
      LinearLayout llTests = ViewBindings.findChildViewById(rootView, id);
      if (llTests == null) {
        break missingId;
      }

      id = R.id.rb_all_classes;
      MaterialRadioButton rbAllClasses = ViewBindings.findChildViewById(rootView, id);
      if (rbAllClasses == null) {
        break missingId;
      }

      id = R.id.rb_grp;
      RadioGroup rbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rbGroup == null) {
        break missingId;
      }

      id = R.id.rb_my_classes;
      MaterialRadioButton rbMyClasses = ViewBindings.findChildViewById(rootView, id);
      if (rbMyClasses == null) {
        break missingId;
      }

      id = R.id.tv_clear_all;
      TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tv_option_header;
      TextView tvOptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionHeader == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast requires the layout's root to be
      // a LinearLayout; any other root throws a ClassCastException here instead of the
      // missing-view error.
      return new BottomSheetCheckboxGroupBinding((LinearLayout) rootView, applyButton, cbClass,
          cbEvents, cbTests, ivClose, llApply, llClass, llClassesGroup, llEvents, llHeader, llTests,
          rbAllClasses, rbGroup, rbMyClasses, tvClearAll, tvOptionHeader);
    }
    // getResourceName turns the numeric id into a full name of the form package:type/entry, so a
    // missing cb_events yields a name ending in id/cb_events.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is thrown rather than signalled by a null result, so callers of bind and inflate get
    // either a complete holder or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
