/*
 * Gives typed access to the views of one student marks row, under a LinearLayout root. The row
 * holds a student image and name, rank, score, grade, time-taken, absent and details texts, and
 * the LinearLayouts that group them. inflate creates the row and calls bind. bind resolves sixteen
 * child views by id in a fixed order and either returns a binding holding them or throws, naming
 * the first id that is missing. The fields are final, so a binding always points at the same views
 * for as long as it lives.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class StudentStatsMarksBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView ivRank;

  public final ImageView ivStudentImage;

  public final LinearLayout llDataStats;

  public final LinearLayout llTestRank;

  public final LinearLayout llTimeTaken;

  /**
   * Typed as LinearLayout, as rlScore is; bind casts both ids to that class, so the layout must
   * declare a LinearLayout or a subclass for each.
   */
  public final LinearLayout rlGrade;

  public final LinearLayout rlScore;

  public final TextView tvAbsent;

  public final TextView tvDetails;

  public final TextView tvGrade;

  public final TextView tvGradeLabel;

  public final TextView tvRank;

  public final TextView tvScore;

  public final TextView tvScoreLabel;

  public final TextView tvStudentName;

  public final TextView tvTimeTaken;

  /**
   * Stores the views as given without checking them; only bind guarantees that each one is
   * non-null.
   */
  public StudentStatsMarksBinding(LinearLayout rootView, ImageView ivRank,
      ImageView ivStudentImage, LinearLayout llDataStats,
      LinearLayout llTestRank, LinearLayout llTimeTaken,
      LinearLayout rlGrade, LinearLayout rlScore, TextView tvAbsent,
      TextView tvDetails, TextView tvGrade, TextView tvGradeLabel,
      TextView tvRank, TextView tvScore, TextView tvScoreLabel,
      TextView tvStudentName, TextView tvTimeTaken) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.ivStudentImage = ivStudentImage;
    this.llDataStats = llDataStats;
    this.llTestRank = llTestRank;
    this.llTimeTaken = llTimeTaken;
    this.rlGrade = rlGrade;
    this.rlScore = rlScore;
    this.tvAbsent = tvAbsent;
    this.tvDetails = tvDetails;
    this.tvGrade = tvGrade;
    this.tvGradeLabel = tvGradeLabel;
    this.tvRank = tvRank;
    this.tvScore = tvScore;
    this.tvScoreLabel = tvScoreLabel;
    this.tvStudentName = tvStudentName;
    this.tvTimeTaken = tvTimeTaken;
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the root passed to the constructor; for a binding made by inflate, attachToParent
    // may already have added this view to the parent.
    return rootView;
  }

  public static StudentStatsMarksBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the row's layout params from
    // that parent while leaving the attaching to the next step; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_student_stats_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StudentStatsMarksBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The lookup order decides the reported id: if both ll_test_rank and tv_score are missing, the
    // break happens at ll_test_rank and only that id appears in the error.
    missingId: {
      id = R.id.iv_rank;
      ImageView ivRank = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.iv_student_image;
      ImageView ivStudentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStudentImage == null) {
        break missingId;
      }

      id = R.id.ll_data_stats;
      LinearLayout llDataStats = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDataStats == null) {
        break missingId;
      }

      id = R.id.ll_test_rank;
      LinearLayout llTestRank = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTestRank == null) {
        break missingId;
      }

      id = R.id.ll_time_taken;
      LinearLayout llTimeTaken = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTimeTaken == null) {
        break missingId;
      }

      id = R.id.rl_grade;
      // A view with this id that is not a LinearLayout throws ClassCastException here instead of
      // taking the missing-view path.
      LinearLayout rlGrade = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlGrade == null) {
        break missingId;
      }

      id = R.id.rl_score;
      LinearLayout rlScore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlScore == null) {
        break missingId;
      }

      id = R.id.tv_absent;
      TextView tvAbsent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAbsent == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_grade_label;
      TextView tvGradeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGradeLabel == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_label;
      TextView tvScoreLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_time_taken;
      TextView tvTimeTaken = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTaken == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws, even when all sixteen children
      // were found.
      return new StudentStatsMarksBinding((LinearLayout) rootView, ivRank, ivStudentImage,
          llDataStats, llTestRank, llTimeTaken, rlGrade, rlScore, tvAbsent, tvDetails, tvGrade,
          tvGradeLabel, tvRank, tvScore, tvScoreLabel, tvStudentName, tvTimeTaken);
    }
    // Only reached through a break, so id holds the first missing view's id; getResourceName turns
    // it into the full package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
