/*
 * Holds typed references to every view of a class creation form. These include a toolbar, a Done
 * button inside a card, a radio group with two class-type buttons, rows for class name, subject,
 * faculty, date, start time and end time, a days list, seven day labels and the matching captions.
 * The inflate overloads build the tree from activity_create_class and pass its root to bind. bind
 * checks 35 required children in a fixed order and either builds the holder or throws naming the
 * first missing id. No view is optional, and no field can be reassigned after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import co.valmera.app.R;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor; the holder keeps no other state and
 * registers no listeners on the views it references.
 */
public final class CreateClassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.b_done rather than an id spelled like the field, so a bind failure for this
   * button names b_done.
   */
  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView friText;

  /**
   * Held as a MaterialCardView, even though its name starts with ll like the LinearLayout rows.
   */
  @NonNull
  public final MaterialCardView llBtnDone;

  @NonNull
  public final LinearLayout llClassName;

  @NonNull
  public final LinearLayout llDaysLayout;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final LinearLayout llSelectEndTime;

  @NonNull
  public final LinearLayout llSelectFaculty;

  @NonNull
  public final LinearLayout llSelectSubject;

  @NonNull
  public final LinearLayout llStartTime;

  /**
   * One of seven single-day labels, held apart from rvDays; bind requires all seven as well as the
   * list.
   */
  @NonNull
  public final TextView monText;

  @NonNull
  public final RadioButton rbOneTimeClass;

  @NonNull
  public final RadioButton rbRegularClass;

  /**
   * Groups rbOneTimeClass and rbRegularClass. The holder stores the group and both buttons
   * separately, and bind requires all three.
   */
  @NonNull
  public final RadioGroup rgClass;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final TextView satText;

  @NonNull
  public final TextView sunText;

  @NonNull
  public final TextView thusText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tueText;

  /**
   * Held as an EditText, the one editable field in this holder, although it shares the tv prefix
   * of the TextView labels.
   */
  @NonNull
  public final EditText tvClassName;

  @NonNull
  public final TextView tvClassNameLabel;

  @NonNull
  public final TextView tvClassType;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvEndTimeLabel;

  @NonNull
  public final TextView tvFacultyLabel;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvSelectDaysLabel;

  @NonNull
  public final TextView tvSelectEndTime;

  @NonNull
  public final TextView tvSelectFaculty;

  @NonNull
  public final TextView tvSelectSubject;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeLabel;

  @NonNull
  public final TextView tvSubjectLabel;

  @NonNull
  public final TextView wedText;

  /**
   * Takes 36 references: the root first, then the 35 children in the order bind passes them. Most
   * parameters share the TextView type, so two swapped arguments still compile and silently point
   * fields at the wrong views. Keep this list and the call at the end of bind in step.
   */
  public CreateClassBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDone,
      @NonNull TextView friText, @NonNull MaterialCardView llBtnDone,
      @NonNull LinearLayout llClassName, @NonNull LinearLayout llDaysLayout,
      @NonNull LinearLayout llSelectDate, @NonNull LinearLayout llSelectEndTime,
      @NonNull LinearLayout llSelectFaculty, @NonNull LinearLayout llSelectSubject,
      @NonNull LinearLayout llStartTime, @NonNull TextView monText,
      @NonNull RadioButton rbOneTimeClass, @NonNull RadioButton rbRegularClass,
      @NonNull RadioGroup rgClass, @NonNull RecyclerView rvDays, @NonNull TextView satText,
      @NonNull TextView sunText, @NonNull TextView thusText, @NonNull Toolbar toolbar,
      @NonNull TextView tueText, @NonNull EditText tvClassName, @NonNull TextView tvClassNameLabel,
      @NonNull TextView tvClassType, @NonNull TextView tvDateLabel,
      @NonNull TextView tvEndTimeLabel, @NonNull TextView tvFacultyLabel,
      @NonNull TextView tvSelectDate, @NonNull TextView tvSelectDaysLabel,
      @NonNull TextView tvSelectEndTime, @NonNull TextView tvSelectFaculty,
      @NonNull TextView tvSelectSubject, @NonNull TextView tvStartTime,
      @NonNull TextView tvStartTimeLabel, @NonNull TextView tvSubjectLabel,
      @NonNull TextView wedText) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.friText = friText;
    this.llBtnDone = llBtnDone;
    this.llClassName = llClassName;
    this.llDaysLayout = llDaysLayout;
    this.llSelectDate = llSelectDate;
    this.llSelectEndTime = llSelectEndTime;
    this.llSelectFaculty = llSelectFaculty;
    this.llSelectSubject = llSelectSubject;
    this.llStartTime = llStartTime;
    this.monText = monText;
    this.rbOneTimeClass = rbOneTimeClass;
    this.rbRegularClass = rbRegularClass;
    this.rgClass = rgClass;
    this.rvDays = rvDays;
    this.satText = satText;
    this.sunText = sunText;
    this.thusText = thusText;
    this.toolbar = toolbar;
    this.tueText = tueText;
    this.tvClassName = tvClassName;
    this.tvClassNameLabel = tvClassNameLabel;
    this.tvClassType = tvClassType;
    this.tvDateLabel = tvDateLabel;
    this.tvEndTimeLabel = tvEndTimeLabel;
    this.tvFacultyLabel = tvFacultyLabel;
    this.tvSelectDate = tvSelectDate;
    this.tvSelectDaysLabel = tvSelectDaysLabel;
    this.tvSelectEndTime = tvSelectEndTime;
    this.tvSelectFaculty = tvSelectFaculty;
    this.tvSelectSubject = tvSelectSubject;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeLabel = tvStartTimeLabel;
    this.tvSubjectLabel = tvSubjectLabel;
    this.wedText = wedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false: nothing is attached, and the root's XML layout params
   * are not resolved against any container.
   */
  @NonNull
  public static CreateClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the new root itself, with parent used
    // only for its layout params. If attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the children of rootView but
   * not rootView itself, returning the first match in child order. If rootView is not a ViewGroup,
   * the first lookup already returns null and b_done is reported.
   */
  @NonNull
  public static CreateClassBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.b_done;
      // The result takes the type of the receiving variable, so a view of another class under
      // b_done throws ClassCastException here instead of reaching the missing-view message. The
      // same holds for every typed lookup below.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.friText;
      TextView friText = ViewBindings.findChildViewById(rootView, id);
      if (friText == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      // Only a MaterialCardView satisfies this assignment; a LinearLayout under ll_btn_done, as
      // the ll prefix might suggest, would fail it.
      MaterialCardView llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.ll_class_name;
      LinearLayout llClassName = ViewBindings.findChildViewById(rootView, id);
      if (llClassName == null) {
        break missingId;
      }

      id = R.id.llDaysLayout;
      LinearLayout llDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDaysLayout == null) {
        break missingId;
      }

      id = R.id.ll_select_date;
      LinearLayout llSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (llSelectDate == null) {
        break missingId;
      }

      id = R.id.ll_select_end_time;
      LinearLayout llSelectEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectEndTime == null) {
        break missingId;
      }

      id = R.id.ll_select_faculty;
      LinearLayout llSelectFaculty = ViewBindings.findChildViewById(rootView, id);
      if (llSelectFaculty == null) {
        break missingId;
      }

      id = R.id.ll_select_subject;
      LinearLayout llSelectSubject = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSubject == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      // The day labels are checked in the order of this list, not in weekday order. With both
      // monText and wedText absent, the message names monText, and wedText, checked last of all,
      // is reported only when every earlier view exists.
      id = R.id.monText;
      TextView monText = ViewBindings.findChildViewById(rootView, id);
      if (monText == null) {
        break missingId;
      }

      id = R.id.rb_one_time_class;
      RadioButton rbOneTimeClass = ViewBindings.findChildViewById(rootView, id);
      if (rbOneTimeClass == null) {
        break missingId;
      }

      id = R.id.rb_regular_class;
      RadioButton rbRegularClass = ViewBindings.findChildViewById(rootView, id);
      if (rbRegularClass == null) {
        break missingId;
      }

      id = R.id.rg_class;
      RadioGroup rgClass = ViewBindings.findChildViewById(rootView, id);
      if (rgClass == null) {
        break missingId;
      }

      id = R.id.rv_days;
      // The list is checked only for presence; no adapter or layout manager is set on it here.
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.satText;
      TextView satText = ViewBindings.findChildViewById(rootView, id);
      if (satText == null) {
        break missingId;
      }

      id = R.id.sunText;
      TextView sunText = ViewBindings.findChildViewById(rootView, id);
      if (sunText == null) {
        break missingId;
      }

      id = R.id.thusText;
      TextView thusText = ViewBindings.findChildViewById(rootView, id);
      if (thusText == null) {
        break missingId;
      }

      // No lookup in this method is optional. Removing any of these 35 ids from the layout makes
      // bind fail as a whole, even for a view that a screen never touches.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tueText;
      TextView tueText = ViewBindings.findChildViewById(rootView, id);
      if (tueText == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      // This needs an EditText; a plain TextView under tv_class_name would fail the assignment,
      // although the other tv ids accept one.
      EditText tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_name_label;
      TextView tvClassNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClassNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_class_type;
      TextView tvClassType = ViewBindings.findChildViewById(rootView, id);
      if (tvClassType == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_end_time_label;
      TextView tvEndTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_faculty_label;
      TextView tvFacultyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFacultyLabel == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_select_days_label;
      TextView tvSelectDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDaysLabel == null) {
        break missingId;
      }

      id = R.id.tv_select_end_time;
      TextView tvSelectEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectEndTime == null) {
        break missingId;
      }

      id = R.id.tv_select_faculty;
      TextView tvSelectFaculty = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFaculty == null) {
        break missingId;
      }

      id = R.id.tv_select_subject;
      TextView tvSelectSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSubject == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_label;
      TextView tvStartTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_subject_label;
      TextView tvSubjectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectLabel == null) {
        break missingId;
      }

      id = R.id.wedText;
      TextView wedText = ViewBindings.findChildViewById(rootView, id);
      if (wedText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all 35 lookups succeed, so a root of
      // another type fails with ClassCastException rather than being named by id.
      return new CreateClassBinding((ConstraintLayout) rootView, btnDone, friText, llBtnDone,
          llClassName, llDaysLayout, llSelectDate, llSelectEndTime, llSelectFaculty,
          llSelectSubject, llStartTime, monText, rbOneTimeClass, rbRegularClass, rgClass, rvDays,
          satText, sunText, thusText, toolbar, tueText, tvClassName, tvClassNameLabel, tvClassType,
          tvDateLabel, tvEndTimeLabel, tvFacultyLabel, tvSelectDate, tvSelectDaysLabel,
          tvSelectEndTime, tvSelectFaculty, tvSelectSubject, tvStartTime, tvStartTimeLabel,
          tvSubjectLabel, wedText);
    }
    // This is reached only through a break, with id still set to the failed lookup. For a missing
    // Done button that is R.id.b_done, and the message ends in id/b_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
