/*
 * Binds the test statistics layout: a CoordinatorLayout root holding two buttons, a pie chart, a
 * card, two dividers, an included sub-layout, several linear layouts, a relative layout, a
 * recycler list and a set of text views. inflate builds the tree from the layout resource and
 * passes the root to bind. bind resolves 23 children by id in a fixed sequence, wraps the included
 * one in its own binding, and returns an instance only when all are found. A missing id stops the
 * remaining lookups and raises an exception naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

import com.github.mikephil.charting.charts.PieChart;

public final class TestStatsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button bEditMarks;

  @NonNull
  public final Button bShowLeaderBoard;

  /**
   * A chart view from the imported charting library. bind only locates it and sets no data or
   * styling on it.
   */
  @NonNull
  public final PieChart chartBatchTestStats;

  @NonNull
  public final CardView cvPieChart;

  /**
   * Typed as plain View, so any view class with this id is accepted and only its presence is
   * checked. The same holds for divider2.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Nested binding built from the view with id item_batch_tests. Its own bind runs inside this
   * class's bind, and any exception it throws propagates unchanged.
   */
  @NonNull
  public final ItemBatchTestBinding itemBatchTests;

  @NonNull
  public final LinearLayout llAvgGrade;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llStats;

  @NonNull
  public final LinearLayout llStudents;

  @NonNull
  public final RelativeLayout rlOnlineData;

  @NonNull
  public final RecyclerView rvStudentsMarks;

  @NonNull
  public final TextView tvAppearedStudents;

  @NonNull
  public final TextView tvAvgGrade;

  @NonNull
  public final TextView tvAvgMarks;

  @NonNull
  public final TextView tvAvgTimeTaken;

  @NonNull
  public final TextView tvAvgTimeTakenLabel;

  @NonNull
  public final TextView tvMins;

  @NonNull
  public final TextView tvNoStats;

  @NonNull
  public final TextView tvTotalMarks;

  @NonNull
  public final TextView tvTotalStudents;

  /**
   * Plain assignment with no checks. The non-null guarantee comes from bind, which calls this only
   * after every lookup has succeeded.
   */
  public TestStatsBinding(@NonNull CoordinatorLayout rootView, @NonNull Button bEditMarks,
      @NonNull Button bShowLeaderBoard, @NonNull PieChart chartBatchTestStats,
      @NonNull CardView cvPieChart, @NonNull View divider1, @NonNull View divider2,
      @NonNull ItemBatchTestBinding itemBatchTests, @NonNull LinearLayout llAvgGrade,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llScore, @NonNull LinearLayout llStats,
      @NonNull LinearLayout llStudents, @NonNull RelativeLayout rlOnlineData,
      @NonNull RecyclerView rvStudentsMarks, @NonNull TextView tvAppearedStudents,
      @NonNull TextView tvAvgGrade, @NonNull TextView tvAvgMarks, @NonNull TextView tvAvgTimeTaken,
      @NonNull TextView tvAvgTimeTakenLabel, @NonNull TextView tvMins, @NonNull TextView tvNoStats,
      @NonNull TextView tvTotalMarks, @NonNull TextView tvTotalStudents) {
    this.rootView = rootView;
    this.bEditMarks = bEditMarks;
    this.bShowLeaderBoard = bShowLeaderBoard;
    this.chartBatchTestStats = chartBatchTestStats;
    this.cvPieChart = cvPieChart;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.itemBatchTests = itemBatchTests;
    this.llAvgGrade = llAvgGrade;
    this.llHeader = llHeader;
    this.llScore = llScore;
    this.llStats = llStats;
    this.llStudents = llStudents;
    this.rlOnlineData = rlOnlineData;
    this.rvStudentsMarks = rvStudentsMarks;
    this.tvAppearedStudents = tvAppearedStudents;
    this.tvAvgGrade = tvAvgGrade;
    this.tvAvgMarks = tvAvgMarks;
    this.tvAvgTimeTaken = tvAvgTimeTaken;
    this.tvAvgTimeTakenLabel = tvAvgTimeTakenLabel;
    this.tvMins = tvMins;
    this.tvNoStats = tvNoStats;
    this.tvTotalMarks = tvTotalMarks;
    this.tvTotalStudents = tvTotalStudents;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is not added during inflation, but the parent still
    // supplies layout parameters. The manual addView below runs only when attachToParent is true
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_test_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestStatsBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as the single exit for failures. Every lookup assigns id first and then
    // breaks on null, leaving id pointing at the view that was not found.
    missingId: {
      id = R.id.b_edit_marks;
      Button bEditMarks = ViewBindings.findChildViewById(rootView, id);
      if (bEditMarks == null) {
        break missingId;
      }

      // The resource entry is spelled with mixed case, b_show_leaderBoard, and the layout's id
      // must match that spelling exactly for the lookup to succeed.
      id = R.id.b_show_leaderBoard;
      Button bShowLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (bShowLeaderBoard == null) {
        break missingId;
      }

      id = R.id.chart_batch_test_stats;
      PieChart chartBatchTestStats = ViewBindings.findChildViewById(rootView, id);
      if (chartBatchTestStats == null) {
        break missingId;
      }

      id = R.id.cv_pie_chart;
      CardView cvPieChart = ViewBindings.findChildViewById(rootView, id);
      if (cvPieChart == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.item_batch_tests;
      // Read as a View because it is wrapped by ItemBatchTestBinding.bind rather than stored
      // directly in a field.
      View itemBatchTests = ViewBindings.findChildViewById(rootView, id);
      if (itemBatchTests == null) {
        break missingId;
      }
      ItemBatchTestBinding binding_itemBatchTests = ItemBatchTestBinding.bind(itemBatchTests);

      id = R.id.ll_avg_grade;
      LinearLayout llAvgGrade = ViewBindings.findChildViewById(rootView, id);
      if (llAvgGrade == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_stats;
      LinearLayout llStats = ViewBindings.findChildViewById(rootView, id);
      if (llStats == null) {
        break missingId;
      }

      id = R.id.ll_students;
      LinearLayout llStudents = ViewBindings.findChildViewById(rootView, id);
      if (llStudents == null) {
        break missingId;
      }

      id = R.id.rl_online_data;
      RelativeLayout rlOnlineData = ViewBindings.findChildViewById(rootView, id);
      if (rlOnlineData == null) {
        break missingId;
      }

      id = R.id.rv_students_marks;
      RecyclerView rvStudentsMarks = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentsMarks == null) {
        break missingId;
      }

      id = R.id.tv_appeared_students;
      TextView tvAppearedStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvAppearedStudents == null) {
        break missingId;
      }

      id = R.id.tv_avg_grade;
      TextView tvAvgGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgGrade == null) {
        break missingId;
      }

      id = R.id.tv_avg_marks;
      TextView tvAvgMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgMarks == null) {
        break missingId;
      }

      id = R.id.tv_avg_time_taken;
      TextView tvAvgTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTimeTaken == null) {
        break missingId;
      }

      // tv_avg_time_taken and tv_avg_time_taken_label are required separately, so a layout missing
      // only the label still fails the whole bind.
      id = R.id.tv_avg_time_taken_label;
      TextView tvAvgTimeTakenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgTimeTakenLabel == null) {
        break missingId;
      }

      id = R.id.tv_mins;
      TextView tvMins = ViewBindings.findChildViewById(rootView, id);
      if (tvMins == null) {
        break missingId;
      }

      id = R.id.tv_no_stats;
      TextView tvNoStats = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStats == null) {
        break missingId;
      }

      id = R.id.tv_total_marks;
      TextView tvTotalMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMarks == null) {
        break missingId;
      }

      id = R.id.tv_total_students;
      TextView tvTotalStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStudents == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only at the end, so a wrong root type surfaces as
      // ClassCastException only after all 23 children were found.
      return new TestStatsBinding((CoordinatorLayout) rootView, bEditMarks, bShowLeaderBoard,
          chartBatchTestStats, cvPieChart, divider1, divider2, binding_itemBatchTests, llAvgGrade,
          llHeader, llScore, llStats, llStudents, rlOnlineData, rvStudentsMarks,
          tvAppearedStudents, tvAvgGrade, tvAvgMarks, tvAvgTimeTaken, tvAvgTimeTakenLabel, tvMins,
          tvNoStats, tvTotalMarks, tvTotalStudents);
    }
    // Example: a layout lacking tv_no_stats passes 20 lookups and breaks at the twenty-first with
    // id set to R.id.tv_no_stats. The thrown message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
