/*
 * Gives typed, direct access to the child views of the bottom_sheet_free_test_attempt_time layout,
 * so callers need no lookups of their own. inflate builds the view tree from that layout,
 * optionally adds it to a parent, and passes its root to bind. bind looks up fourteen required
 * children by ID in a fixed order and builds the holder only when every one is found. The first
 * lookup that returns null ends the search and is reported by resource name in a
 * NullPointerException. The layout root must be a LinearLayout because bind casts it, and all
 * fields are final, so a binding keeps the same views for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class BottomSheetFreeTestAttemptTimeBinding implements ViewBinding {
  /**
   * The root passed to bind, held as a LinearLayout; getRoot returns this same object, so callers
   * show or attach it rather than any child field.
   */
  public final LinearLayout rootView;

  public final TextView btnSave;

  public final CheckBox cbEndDateAndTime;

  public final CheckBox cbStartDateAndTime;

  public final ImageView closeButton;

  public final LinearLayout llSave;

  public final LinearLayout llTitle;

  public final LinearLayout rvCategories;

  public final TextView tvEndDateAndTime;

  public final TextView tvEndTimeError;

  public final TextView tvStartDateAndTime;

  public final TextView tvStartTimeError;

  public final TextView tvTitle;

  public final View viewDivider;

  public final View viewDivider1;

  /**
   * Stores each reference exactly as given and checks nothing, so a holder built directly here can
   * hold nulls; only bind confirms that each view exists before constructing.
   */
  public BottomSheetFreeTestAttemptTimeBinding(LinearLayout rootView,
      TextView btnSave, CheckBox cbEndDateAndTime,
      CheckBox cbStartDateAndTime, ImageView closeButton,
      LinearLayout llSave, LinearLayout llTitle,
      LinearLayout rvCategories, TextView tvEndDateAndTime,
      TextView tvEndTimeError, TextView tvStartDateAndTime,
      TextView tvStartTimeError, TextView tvTitle, View viewDivider,
      View viewDivider1) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbEndDateAndTime = cbEndDateAndTime;
    this.cbStartDateAndTime = cbStartDateAndTime;
    this.closeButton = closeButton;
    this.llSave = llSave;
    this.llTitle = llTitle;
    this.rvCategories = rvCategories;
    this.tvEndDateAndTime = tvEndDateAndTime;
    this.tvEndTimeError = tvEndTimeError;
    this.tvStartDateAndTime = tvStartDateAndTime;
    this.tvStartTimeError = tvStartTimeError;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Callers that want the view added to a container pass it with attachToParent true; in that case
   * parent must not be null, because addView is called on it.
   */
  public static BottomSheetFreeTestAttemptTimeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout parameters from parent without attaching, so the
    // returned view is the layout root itself rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.bottom_sheet_free_test_attempt_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetFreeTestAttemptTimeBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still identifies the view that
    // was not found.
    int id;
    // Any break out of this labeled block skips the return below and falls through to the
    // exception code, which keeps each check a flat null test.
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_end_date_and_time;
      CheckBox cbEndDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (cbEndDateAndTime == null) {
        break missingId;
      }

      id = R.id.cb_start_date_and_time;
      CheckBox cbStartDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (cbStartDateAndTime == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      LinearLayout rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.tv_end_date_and_time;
      TextView tvEndDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateAndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_error;
      TextView tvEndTimeError = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeError == null) {
        break missingId;
      }

      id = R.id.tv_start_date_and_time;
      TextView tvStartDateAndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateAndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_error;
      TextView tvStartTimeError = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of another type throws
      // ClassCastException here, even after all children were found.
      return new BottomSheetFreeTestAttemptTimeBinding((LinearLayout) rootView, btnSave,
          cbEndDateAndTime, cbStartDateAndTime, closeButton, llSave, llTitle, rvCategories,
          tvEndDateAndTime, tvEndTimeError, tvStartDateAndTime, tvStartTimeError, tvTitle,
          viewDivider, viewDivider1);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so an absent
    // close_button is reported with a name ending in id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
