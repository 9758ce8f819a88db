/*
 * Binds the views of the activity_update_class layout, whose root is a RelativeLayout, to typed
 * fields. The layout holds a toolbar, a class name input, and rows for dates, faculty and subject,
 * each shown through a LinearLayout and a TextView, plus a done button inside a card. inflate
 * creates the layout, with a one-argument form that never attaches, and hands the root to bind.
 * bind resolves eighteen child ids in order, casts each view, and throws on the first one missing.
 * The finished binding holds non-null final references only.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.google.android.material.card.MaterialCardView;

public final class UpdateClassBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The done Button; llBtnDone below is the card around it, and each has its own id.
   */
  @NonNull
  public final Button bDone;

  /**
   * Typed as MaterialCardView, though its name begins with ll like the LinearLayout fields.
   */
  @NonNull
  public final MaterialCardView llBtnDone;

  @NonNull
  public final LinearLayout llClassName;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final LinearLayout llSelectFaculty;

  @NonNull
  public final LinearLayout llSelectSubject;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final TextView subjectLabel;

  /**
   * The androidx Toolbar class, so the layout must use that class at this id; a framework Toolbar
   * fails the cast.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as EditText, so text entered here can be read from this field even though its name
   * starts with tv.
   */
  @NonNull
  public final EditText tvClassName;

  @NonNull
  public final TextView tvClassNameLabel;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvSelectFaculty;

  @NonNull
  public final TextView tvSelectSubject;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Fields are set in the same order as the parameters, and bind passes its views in that order;
   * many neighbouring parameters share a type, so a mix-up would still compile.
   */
  public UpdateClassBinding(@NonNull RelativeLayout rootView, @NonNull Button bDone,
      @NonNull MaterialCardView llBtnDone, @NonNull LinearLayout llClassName,
      @NonNull LinearLayout llEndDate, @NonNull LinearLayout llSelectDate,
      @NonNull LinearLayout llSelectFaculty, @NonNull LinearLayout llSelectSubject,
      @NonNull LinearLayout llStartDate, @NonNull TextView subjectLabel, @NonNull Toolbar toolbar,
      @NonNull EditText tvClassName, @NonNull TextView tvClassNameLabel,
      @NonNull TextView tvDateLabel, @NonNull TextView tvEndDate, @NonNull TextView tvSelectDate,
      @NonNull TextView tvSelectFaculty, @NonNull TextView tvSelectSubject,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.llBtnDone = llBtnDone;
    this.llClassName = llClassName;
    this.llEndDate = llEndDate;
    this.llSelectDate = llSelectDate;
    this.llSelectFaculty = llSelectFaculty;
    this.llSelectSubject = llSelectSubject;
    this.llStartDate = llStartDate;
    this.subjectLabel = subjectLabel;
    this.toolbar = toolbar;
    this.tvClassName = tvClassName;
    this.tvClassNameLabel = tvClassNameLabel;
    this.tvDateLabel = tvDateLabel;
    this.tvEndDate = tvEndDate;
    this.tvSelectDate = tvSelectDate;
    this.tvSelectFaculty = tvSelectFaculty;
    this.tvSelectSubject = tvSelectSubject;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root, the view a caller sets as its content.
    return rootView;
  }

  @NonNull
  public static UpdateClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root itself, which bind
    // searches and casts.
    View root = inflater.inflate(R.layout.activity_update_class, parent, false);
    // A caller that passes true must also pass a non-null parent, because the add happens in this
    // method.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateClassBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // On any failed lookup the break skips the return and reaches the throw, with id set to the
    // first view that was not found; later ids are left unchecked.
    missingId: {
      id = R.id.b_done;
      // Lookups search the root's children only; a view of the wrong class at an id throws
      // ClassCastException instead of the missing-view error.
      Button bDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      MaterialCardView llBtnDone = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.ll_class_name;
      LinearLayout llClassName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llClassName == null) {
        break missingId;
      }

      id = R.id.ll_end_date;
      LinearLayout llEndDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.ll_select_date;
      LinearLayout llSelectDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectDate == null) {
        break missingId;
      }

      id = R.id.ll_select_faculty;
      LinearLayout llSelectFaculty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectFaculty == null) {
        break missingId;
      }

      id = R.id.ll_select_subject;
      LinearLayout llSelectSubject = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectSubject == null) {
        break missingId;
      }

      id = R.id.ll_start_date;
      LinearLayout llStartDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.subject_label;
      TextView subjectLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subjectLabel == null) {
        break missingId;
      }

      // The toolbar is only found here; setting it as an action bar is left to the caller.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The id is tv_class_name while the view is an EditText, so the cast expects an editable
      // field at this id.
      id = R.id.tv_class_name;
      EditText tvClassName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_name_label;
      TextView tvClassNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClassNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_select_date;
      TextView tvSelectDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectDate == null) {
        break missingId;
      }

      id = R.id.tv_select_faculty;
      TextView tvSelectFaculty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFaculty == null) {
        break missingId;
      }

      id = R.id.tv_select_subject;
      TextView tvSelectSubject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSubject == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a wrong root type
      // fails last, with ClassCastException.
      return new UpdateClassBinding((RelativeLayout) rootView, bDone, llBtnDone, llClassName,
          llEndDate, llSelectDate, llSelectFaculty, llSelectSubject, llStartDate, subjectLabel,
          toolbar, tvClassName, tvClassNameLabel, tvDateLabel, tvEndDate, tvSelectDate,
          tvSelectFaculty, tvSelectSubject, tvStartDate);
    }
    // For example, with tv_start_date absent, id holds R.id.tv_start_date and the message names
    // that resource in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
