/*
 * Gives typed, final access to the required views of the fragment_test_timings layout, among them
 * check boxes, radio buttons, a switch, an attempts field and many labels. inflate builds the tree
 * from that resource and passes its root to bind. bind finds 36 children by id in field order and
 * stops at the first absent one, reporting it by resource name; otherwise it builds the binding
 * with the root cast to RelativeLayout. The binding keeps no state beyond these references, so
 * checked flags and typed text live in the views themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Every field is public and final, so callers may change a view's state but can never swap which
 * view a field refers to.
 */
public final class FragmentTestTimingsBinding implements ViewBinding {
  /**
   * Only this field refers to the root; the scroll view below is a child found by id, not the
   * root.
   */
  public final RelativeLayout rootView;

  /**
   * Bound from the id b_done, so the field name does not match the id.
   */
  public final Button btnDone;

  /**
   * The binding stores no checked flags of its own; read isChecked on the view itself whenever a
   * value is needed.
   */
  public final CheckBox cbNoa;

  public final CheckBox cbRemindSmsTest;

  public final CheckBox cbSendSmsTest;

  /**
   * Holds raw text only; this class does no parsing or range checks on the number of attempts and
   * leaves that to its callers.
   */
  public final EditText etNoOfAttempts;

  /**
   * A container separate from btnDone; the two are looked up on their own, and both must exist in
   * the layout.
   */
  public final LinearLayout llBtnDone;

  public final LinearLayout llCmsTime;

  public final LinearLayout llDeadline;

  public final LinearLayout llNoa;

  public final LinearLayout llOfflineProprofsTime;

  public final LinearLayout llSelectResultDate;

  public final LinearLayout llShowResults;

  public final LinearLayout llSpecificDate;

  public final LinearLayout llTestResultSettings;

  public final LinearLayout llTestSpecificTime;

  /**
   * Found as a child under nested_scroll_view. The content updates layout uses the differently
   * spelled nestedScrollView id, so the two ids are not interchangeable.
   */
  public final NestedScrollView nestedScrollView;

  /**
   * The two radio buttons are separate fields, and nothing here links them into a group, so any
   * exclusive choice depends on the layout or the calling code.
   */
  public final AppCompatRadioButton rbDeadline;

  public final AppCompatRadioButton rbSpecificDate;

  public final SwitchCompat swTestResult;

  public final TextView tvDateLabel;

  public final TextView tvDeadline;

  public final TextView tvEndTimeLabel;

  public final TextView tvNoOfAttemptsLabel;

  public final TextView tvNote;

  public final TextView tvOnSpecificDate;

  public final TextView tvSampleResult;

  public final TextView tvSelectDate;

  public final TextView tvSelectEndTime;

  public final TextView tvSelectStartTime;

  public final TextView tvSelectTime;

  public final TextView tvShowResultInfo;

  public final TextView tvSmsLabel;

  public final TextView tvSpecificDate;

  public final TextView tvStartTimeLabel;

  public final TextView tvTestbookInfo;

  public final TextView tvTimeLabel;

  /**
   * Takes the root plus 36 children by position. Ten are LinearLayouts and seventeen are
   * TextViews, each set in a row, so a swapped pair compiles but wires the wrong views. No
   * argument is null-checked.
   */
  public FragmentTestTimingsBinding(RelativeLayout rootView, Button btnDone, CheckBox cbNoa,
      CheckBox cbRemindSmsTest, CheckBox cbSendSmsTest, EditText etNoOfAttempts,
      LinearLayout llBtnDone, LinearLayout llCmsTime, LinearLayout llDeadline, LinearLayout llNoa,
      LinearLayout llOfflineProprofsTime, LinearLayout llSelectResultDate,
      LinearLayout llShowResults, LinearLayout llSpecificDate, LinearLayout llTestResultSettings,
      LinearLayout llTestSpecificTime, NestedScrollView nestedScrollView,
      AppCompatRadioButton rbDeadline, AppCompatRadioButton rbSpecificDate,
      SwitchCompat swTestResult, TextView tvDateLabel, TextView tvDeadline,
      TextView tvEndTimeLabel, TextView tvNoOfAttemptsLabel, TextView tvNote,
      TextView tvOnSpecificDate, TextView tvSampleResult, TextView tvSelectDate,
      TextView tvSelectEndTime, TextView tvSelectStartTime, TextView tvSelectTime,
      TextView tvShowResultInfo, TextView tvSmsLabel, TextView tvSpecificDate,
      TextView tvStartTimeLabel, TextView tvTestbookInfo, TextView tvTimeLabel) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cbNoa = cbNoa;
    this.cbRemindSmsTest = cbRemindSmsTest;
    this.cbSendSmsTest = cbSendSmsTest;
    this.etNoOfAttempts = etNoOfAttempts;
    this.llBtnDone = llBtnDone;
    this.llCmsTime = llCmsTime;
    this.llDeadline = llDeadline;
    this.llNoa = llNoa;
    this.llOfflineProprofsTime = llOfflineProprofsTime;
    this.llSelectResultDate = llSelectResultDate;
    this.llShowResults = llShowResults;
    this.llSpecificDate = llSpecificDate;
    this.llTestResultSettings = llTestResultSettings;
    this.llTestSpecificTime = llTestSpecificTime;
    this.nestedScrollView = nestedScrollView;
    this.rbDeadline = rbDeadline;
    this.rbSpecificDate = rbSpecificDate;
    this.swTestResult = swTestResult;
    this.tvDateLabel = tvDateLabel;
    this.tvDeadline = tvDeadline;
    this.tvEndTimeLabel = tvEndTimeLabel;
    this.tvNoOfAttemptsLabel = tvNoOfAttemptsLabel;
    this.tvNote = tvNote;
    this.tvOnSpecificDate = tvOnSpecificDate;
    this.tvSampleResult = tvSampleResult;
    this.tvSelectDate = tvSelectDate;
    this.tvSelectEndTime = tvSelectEndTime;
    this.tvSelectStartTime = tvSelectStartTime;
    this.tvSelectTime = tvSelectTime;
    this.tvShowResultInfo = tvShowResultInfo;
    this.tvSmsLabel = tvSmsLabel;
    this.tvSpecificDate = tvSpecificDate;
    this.tvStartTimeLabel = tvStartTimeLabel;
    this.tvTestbookInfo = tvTestbookInfo;
    this.tvTimeLabel = tvTimeLabel;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, the type bind casts the root to.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * parent feeds layout params to the inflater and must be non-null when attachToParent is true,
   * because that branch calls parent.addView. The tree is attached before bind runs, so a missing
   * view throws with the root already added.
   */
  public static FragmentTestTimingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test_timings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first absent id ends the block, so later views are not
   * searched. Repairing one missing view in the layout can expose the next one on the following
   * run.
   */
  public static FragmentTestTimingsBinding bind(View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A view with this id that is not a Button fails here with ClassCastException from the
      // generic lookup, not with the missing-view message.
      id = R.id.b_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cb_noa;
      CheckBox cbNoa = ViewBindings.findChildViewById(rootView, id);
      if (cbNoa == null) {
        break missingId;
      }

      id = R.id.cb_remind_sms_test;
      CheckBox cbRemindSmsTest = ViewBindings.findChildViewById(rootView, id);
      if (cbRemindSmsTest == null) {
        break missingId;
      }

      id = R.id.cb_send_sms_test;
      CheckBox cbSendSmsTest = ViewBindings.findChildViewById(rootView, id);
      if (cbSendSmsTest == null) {
        break missingId;
      }

      id = R.id.et_no_of_attempts;
      EditText etNoOfAttempts = ViewBindings.findChildViewById(rootView, id);
      if (etNoOfAttempts == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.ll_cms_time;
      LinearLayout llCmsTime = ViewBindings.findChildViewById(rootView, id);
      if (llCmsTime == null) {
        break missingId;
      }

      id = R.id.ll_deadline;
      LinearLayout llDeadline = ViewBindings.findChildViewById(rootView, id);
      if (llDeadline == null) {
        break missingId;
      }

      id = R.id.ll_noa;
      LinearLayout llNoa = ViewBindings.findChildViewById(rootView, id);
      if (llNoa == null) {
        break missingId;
      }

      id = R.id.ll_offline_proprofs_time;
      LinearLayout llOfflineProprofsTime = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineProprofsTime == null) {
        break missingId;
      }

      id = R.id.ll_select_result_date;
      LinearLayout llSelectResultDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectResultDate == null) {
        break missingId;
      }

      id = R.id.ll_show_results;
      LinearLayout llShowResults = ViewBindings.findChildViewById(rootView, id);
      if (llShowResults == null) {
        break missingId;
      }

      id = R.id.ll_specific_date;
      LinearLayout llSpecificDate = ViewBindings.findChildViewById(rootView, id);
      if (llSpecificDate == null) {
        break missingId;
      }

      id = R.id.ll_test_result_settings;
      LinearLayout llTestResultSettings = ViewBindings.findChildViewById(rootView, id);
      if (llTestResultSettings == null) {
        break missingId;
      }

      id = R.id.ll_test_specific_time;
      LinearLayout llTestSpecificTime = ViewBindings.findChildViewById(rootView, id);
      if (llTestSpecificTime == null) {
        break missingId;
      }

      // Searched among the root's children only, so a layout whose root is the scroll view itself
      // would fail at this lookup.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Both radio buttons are required, so a layout variant without one fails at this point
      // instead of leaving a null field.
      id = R.id.rb_deadline;
      AppCompatRadioButton rbDeadline = ViewBindings.findChildViewById(rootView, id);
      if (rbDeadline == null) {
        break missingId;
      }

      id = R.id.rb_specific_date;
      AppCompatRadioButton rbSpecificDate = ViewBindings.findChildViewById(rootView, id);
      if (rbSpecificDate == null) {
        break missingId;
      }

      // Typed as the AppCompat SwitchCompat; a platform Switch under sw_test_result does not match
      // the declared type.
      id = R.id.sw_test_result;
      SwitchCompat swTestResult = ViewBindings.findChildViewById(rootView, id);
      if (swTestResult == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_end_time_label;
      TextView tvEndTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_no_of_attempts_label;
      TextView tvNoOfAttemptsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfAttemptsLabel == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_on_specific_date;
      TextView tvOnSpecificDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOnSpecificDate == null) {
        break missingId;
      }

      id = R.id.tv_sample_result;
      TextView tvSampleResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleResult == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_select_end_time;
      TextView tvSelectEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEndTime == null) {
        break missingId;
      }

      id = R.id.tv_select_start_time;
      TextView tvSelectStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStartTime == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_show_result_info;
      TextView tvShowResultInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShowResultInfo == null) {
        break missingId;
      }

      id = R.id.tv_sms_label;
      TextView tvSmsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsLabel == null) {
        break missingId;
      }

      id = R.id.tv_specific_date;
      TextView tvSpecificDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificDate == null) {
        break missingId;
      }

      id = R.id.tv_start_time_label;
      TextView tvStartTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_testbook_info;
      TextView tvTestbookInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTestbookInfo == null) {
        break missingId;
      }

      id = R.id.tv_time_label;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      // Reached only after all 36 lookups succeed. The RelativeLayout cast is the last check and
      // throws ClassCastException for any other root type.
      return new FragmentTestTimingsBinding((RelativeLayout) rootView, btnDone, cbNoa,
          cbRemindSmsTest, cbSendSmsTest, etNoOfAttempts, llBtnDone, llCmsTime, llDeadline, llNoa,
          llOfflineProprofsTime, llSelectResultDate, llShowResults, llSpecificDate,
          llTestResultSettings, llTestSpecificTime, nestedScrollView, rbDeadline, rbSpecificDate,
          swTestResult, tvDateLabel, tvDeadline, tvEndTimeLabel, tvNoOfAttemptsLabel, tvNote,
          tvOnSpecificDate, tvSampleResult, tvSelectDate, tvSelectEndTime, tvSelectStartTime,
          tvSelectTime, tvShowResultInfo, tvSmsLabel, tvSpecificDate, tvStartTimeLabel,
          tvTestbookInfo, tvTimeLabel);
    }
    // getResourceName gives the full package:type/entry name. For example, a first failure at
    // tv_note yields a message ending in id/tv_note.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from getting a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
