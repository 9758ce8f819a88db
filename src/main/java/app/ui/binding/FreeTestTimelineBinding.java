/*
 * Wraps the free-test timeline screen, holding typed references to its app bar, toolbar, save
 * button and card, attempt layouts, clock and repeat icons, question, answer, time and change
 * texts, a divider, and a nested FreeTestBinding for the embedded test info. inflate builds the
 * view tree from activity_free_test_timeline and hands the root to bind. bind looks up each
 * required child by id in a fixed order and builds the binding, with the root cast to
 * ConstraintLayout, only if every lookup succeeds. The first missing view stops the lookups and
 * raises an exception that names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.valmera.app.R;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FreeTestTimelineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton btnSaveTestDetails;

  @NonNull
  public final ConstraintLayout clStudentAttempts;

  @NonNull
  public final ConstraintLayout clStudentAttemptsTimes;

  /**
   * Unlike the other fields, this is a nested binding wrapped around the child with id
   * cl_test_info, so the views inside that section are reached through this object rather than
   * directly.
   */
  @NonNull
  public final FreeTestBinding testInfo;

  @NonNull
  public final CardView cvTestInfo;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final CardView llSaveTestDetails;

  @NonNull
  public final LinearLayout llTestAns1;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChange1;

  @NonNull
  public final TextView tvChange2;

  @NonNull
  public final TextView tvTestAns2;

  @NonNull
  public final TextView tvTestQues1;

  @NonNull
  public final TextView tvTestQues2;

  @NonNull
  public final TextView tvTestTime1;

  @NonNull
  public final TextView tvTestTime2;

  @NonNull
  public final TextView tvTestTo;

  @NonNull
  public final View viewDividerOne;

  public FreeTestTimelineBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatButton btnSaveTestDetails, @NonNull ConstraintLayout clStudentAttempts,
      @NonNull ConstraintLayout clStudentAttemptsTimes, @NonNull FreeTestBinding testInfo,
      @NonNull CardView cvTestInfo, @NonNull ImageView ivClock, @NonNull ImageView ivRepeat,
      @NonNull CardView llSaveTestDetails, @NonNull LinearLayout llTestAns1,
      @NonNull Toolbar toolbar, @NonNull TextView tvChange1, @NonNull TextView tvChange2,
      @NonNull TextView tvTestAns2, @NonNull TextView tvTestQues1, @NonNull TextView tvTestQues2,
      @NonNull TextView tvTestTime1, @NonNull TextView tvTestTime2, @NonNull TextView tvTestTo,
      @NonNull View viewDividerOne) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSaveTestDetails = btnSaveTestDetails;
    this.clStudentAttempts = clStudentAttempts;
    this.clStudentAttemptsTimes = clStudentAttemptsTimes;
    this.testInfo = testInfo;
    this.cvTestInfo = cvTestInfo;
    this.ivClock = ivClock;
    this.ivRepeat = ivRepeat;
    this.llSaveTestDetails = llSaveTestDetails;
    this.llTestAns1 = llTestAns1;
    this.toolbar = toolbar;
    this.tvChange1 = tvChange1;
    this.tvChange2 = tvChange2;
    this.tvTestAns2 = tvTestAns2;
    this.tvTestQues1 = tvTestQues1;
    this.tvTestQues2 = tvTestQues2;
    this.tvTestTime1 = tvTestTime1;
    this.tvTestTime2 = tvTestTime2;
    this.tvTestTo = tvTestTo;
    this.viewDividerOne = viewDividerOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not resolved against any container. Use the
   * three-argument form when the view will be placed in a known parent.
   */
  @NonNull
  public static FreeTestTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeTestTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while still
    // returning the inflated root rather than the parent. When attachToParent is true, parent must
    // be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_free_test_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeTestTimelineBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, and the message below can name that view.
    int id;
    // Each null check breaks out of this block, skipping the constructor call, so execution
    // reaches the throw only when some lookup returned null.
    missingId: {
      id = R.id.app_bar;

      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_save_test_details;

      AppCompatButton btnSaveTestDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveTestDetails == null) {
        break missingId;
      }

      id = R.id.cl_student_attempts;

      ConstraintLayout clStudentAttempts = ViewBindings.findChildViewById(rootView, id);
      if (clStudentAttempts == null) {
        break missingId;
      }

      id = R.id.cl_student_attempts_times;

      ConstraintLayout clStudentAttemptsTimes = ViewBindings.findChildViewById(rootView, id);
      if (clStudentAttemptsTimes == null) {
        break missingId;
      }

      id = R.id.cl_test_info;

      // This child is taken as a plain View because it is handed to FreeTestBinding.bind rather
      // than stored directly. Any failure inside that nested bind is not caught by this block.
      View testInfo = ViewBindings.findChildViewById(rootView, id);
      if (testInfo == null) {
        break missingId;
      }

      // The nested binding is created before the remaining lookups run. It is therefore built even
      // if a later view, such as the toolbar, turns out to be missing and the whole bind fails.
      FreeTestBinding binding_testInfo = FreeTestBinding.bind(testInfo);

      id = R.id.cv_test_info;

      CardView cvTestInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvTestInfo == null) {
        break missingId;
      }

      id = R.id.iv_clock;

      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_repeat;

      ImageView ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.ll_save_test_details;

      CardView llSaveTestDetails = ViewBindings.findChildViewById(rootView, id);
      if (llSaveTestDetails == null) {
        break missingId;
      }

      id = R.id.ll_test_ans_1;

      LinearLayout llTestAns1 = ViewBindings.findChildViewById(rootView, id);
      if (llTestAns1 == null) {
        break missingId;
      }

      id = R.id.toolbar;

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_change1;

      TextView tvChange1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChange1 == null) {
        break missingId;
      }

      id = R.id.tv_change2;

      TextView tvChange2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChange2 == null) {
        break missingId;
      }

      id = R.id.tv_test_ans2;

      TextView tvTestAns2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestAns2 == null) {
        break missingId;
      }

      id = R.id.tv_test_ques1;

      TextView tvTestQues1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestQues1 == null) {
        break missingId;
      }

      id = R.id.tv_test_ques2;

      TextView tvTestQues2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestQues2 == null) {
        break missingId;
      }

      id = R.id.tv_test_time1;

      TextView tvTestTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime1 == null) {
        break missingId;
      }

      id = R.id.tv_test_time2;

      TextView tvTestTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime2 == null) {
        break missingId;
      }

      id = R.id.tv_test_to;

      TextView tvTestTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTo == null) {
        break missingId;
      }

      id = R.id.view_divider_1;

      View viewDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerOne == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a ConstraintLayout. Any other type fails
      // here with a ClassCastException, even when all twenty children were found.
      return new FreeTestTimelineBinding((ConstraintLayout) rootView, appBar, btnSaveTestDetails,
          clStudentAttempts, clStudentAttemptsTimes, binding_testInfo, cvTestInfo, ivClock, ivRepeat,
          llSaveTestDetails, llTestAns1, toolbar, tvChange1, tvChange2, tvTestAns2, tvTestQues1,
          tvTestQues2, tvTestTime1, tvTestTime2, tvTestTo, viewDividerOne);
    }
    // getResourceName turns the numeric id into its resource name. If tv_test_time2 is absent, for
    // example, the lookups stop after tv_test_time1 succeeds and the message names the
    // tv_test_time2 entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
