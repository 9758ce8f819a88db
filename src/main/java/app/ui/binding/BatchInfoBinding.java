/*
 * Holds direct references to the views the batch-info fragment layout needs, so callers reach them
 * without repeated lookups. inflate builds the layout and hands it to bind. bind looks up each
 * required child by id, wraps the nested progress-bar layout in its own ProgressBarBinding, and
 * builds the instance only when all twenty children are found. A missing view ends the lookup at
 * once and throws with that view's resource name. All fields are final and set once in the
 * constructor, so an instance never changes which views it points to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.valmera.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BatchInfoBinding implements ViewBinding {
  /**
   * The inflated layout's top view, cast to RelativeLayout in bind; getRoot returns this same
   * object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etBatchCode;

  @NonNull
  public final EditText etBatchName;

  @NonNull
  public final ImageView ivTick;

  /**
   * Not a view but the binding of the included progress-bar layout, built by
   * ProgressBarBinding.bind from the view found under layout_common_progressbar.
   */
  @NonNull
  public final ProgressBarBinding layoutCommonProgressbar;

  @NonNull
  public final LinearLayout llBatchCreateDate;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final LinearLayout llCategories;

  @NonNull
  public final LinearLayout llCourse;

  @NonNull
  public final LinearLayout llSelectCategory;

  @NonNull
  public final LinearLayout llSelectCourse;

  @NonNull
  public final LinearLayout llSelectSubject;

  @NonNull
  public final LinearLayout llSubjects;

  @NonNull
  public final RelativeLayout rlProgressBar;

  @NonNull
  public final TextView tvBatchCode;

  @NonNull
  public final TextView tvBatchCreateDate;

  @NonNull
  public final TextView tvBatchName;

  @NonNull
  public final TextView tvSelectCategory;

  @NonNull
  public final TextView tvSelectCourse;

  @NonNull
  public final TextView tvSelectSubject;

  /**
   * Only stores the given references and does no lookup, so a caller other than bind must pass
   * views that belong to the same inflated layout.
   */
  public BatchInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull EditText etBatchCode, @NonNull EditText etBatchName, @NonNull ImageView ivTick,
      @NonNull ProgressBarBinding layoutCommonProgressbar, @NonNull LinearLayout llBatchCreateDate,
      @NonNull LinearLayout llBtnDone, @NonNull LinearLayout llCategories,
      @NonNull LinearLayout llCourse, @NonNull LinearLayout llSelectCategory,
      @NonNull LinearLayout llSelectCourse, @NonNull LinearLayout llSelectSubject,
      @NonNull LinearLayout llSubjects, @NonNull RelativeLayout rlProgressBar,
      @NonNull TextView tvBatchCode, @NonNull TextView tvBatchCreateDate,
      @NonNull TextView tvBatchName, @NonNull TextView tvSelectCategory,
      @NonNull TextView tvSelectCourse, @NonNull TextView tvSelectSubject) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etBatchCode = etBatchCode;
    this.etBatchName = etBatchName;
    this.ivTick = ivTick;
    this.layoutCommonProgressbar = layoutCommonProgressbar;
    this.llBatchCreateDate = llBatchCreateDate;
    this.llBtnDone = llBtnDone;
    this.llCategories = llCategories;
    this.llCourse = llCourse;
    this.llSelectCategory = llSelectCategory;
    this.llSelectCourse = llSelectCourse;
    this.llSelectSubject = llSelectSubject;
    this.llSubjects = llSubjects;
    this.rlProgressBar = rlProgressBar;
    this.tvBatchCode = tvBatchCode;
    this.tvBatchCreateDate = tvBatchCreateDate;
    this.tvBatchName = tvBatchName;
    this.tvSelectCategory = tvSelectCategory;
    this.tvSelectCourse = tvSelectCourse;
    this.tvSelectSubject = tvSelectSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so parent can still supply layout parameters but the
    // root is not added yet. The addView below does the attaching, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_batch_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchInfoBinding bind(@NonNull View rootView) {
    // Holds the resource id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the throw below.
    missingId: {
      id = R.id.b_done;
      // findChildViewById searches the descendants of rootView. The cast expects this id to be
      // declared on a Button, and any other type throws ClassCastException before the null check.
      Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.et_batch_code;
      EditText etBatchCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etBatchCode == null) {
        break missingId;
      }

      id = R.id.et_batch_name;
      EditText etBatchName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etBatchName == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      ImageView ivTick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.layout_common_progressbar;
      View layoutCommonProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonProgressbar == null) {
        break missingId;
      }
      // The included layout is bound by its own class, so its inner views are looked up there and
      // a failure can also be thrown from that call.
      ProgressBarBinding binding_layoutCommonProgressbar = ProgressBarBinding.bind(layoutCommonProgressbar);

      id = R.id.ll_batch_create_date;
      LinearLayout llBatchCreateDate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBatchCreateDate == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.ll_categories;
      LinearLayout llCategories = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCategories == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout llCourse = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.ll_select_category;
      LinearLayout llSelectCategory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectCategory == null) {
        break missingId;
      }

      id = R.id.ll_select_course;
      LinearLayout llSelectCourse = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectCourse == null) {
        break missingId;
      }

      id = R.id.ll_select_subject;
      LinearLayout llSelectSubject = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectSubject == null) {
        break missingId;
      }

      id = R.id.ll_subjects;
      LinearLayout llSubjects = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSubjects == null) {
        break missingId;
      }

      id = R.id.rl_progress_bar;
      RelativeLayout rlProgressBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_batch_code;
      TextView tvBatchCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatchCode == null) {
        break missingId;
      }

      id = R.id.tv_batch_create_date;
      TextView tvBatchCreateDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatchCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_batch_name;
      TextView tvBatchName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatchName == null) {
        break missingId;
      }

      id = R.id.tv_select_category;
      TextView tvSelectCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCategory == null) {
        break missingId;
      }

      id = R.id.tv_select_course;
      TextView tvSelectCourse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourse == null) {
        break missingId;
      }

      id = R.id.tv_select_subject;
      TextView tvSelectSubject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSubject == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. rootView itself is cast, so bind must
      // receive a RelativeLayout root.
      return new BatchInfoBinding((RelativeLayout) rootView, btnDone, etBatchCode, etBatchName,
          ivTick, binding_layoutCommonProgressbar, llBatchCreateDate, llBtnDone, llCategories,
          llCourse, llSelectCategory, llSelectCourse, llSelectSubject, llSubjects, rlProgressBar,
          tvBatchCode, tvBatchCreateDate, tvBatchName, tvSelectCategory, tvSelectCourse,
          tvSelectSubject);
    }
    // Example: if et_batch_name is absent, id still equals R.id.et_batch_name when the block
    // breaks. getResourceName turns it into its package, type and entry name, and the message ends
    // with that text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
