/*
 * Binds the fragment_student_attendance layout, whose root is a CoordinatorLayout, to one object
 * holding twenty required descendants. These include image and card views, a PieChart, a
 * ProgressBar, a RecyclerView, a SwipeRefreshLayout, several LinearLayout blocks and count and
 * ratio text views. inflate creates the tree and passes its root to bind. bind resolves every view
 * by id in a fixed order and throws a NullPointerException naming the first id it cannot find. The
 * constructor stores the references, and getRoot returns the root for the host to show.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valmera.app.R;

import com.github.mikephil.charting.charts.PieChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StudentAttendanceBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView attendanceText;

  @NonNull
  public final ImageView calendarImage;

  @NonNull
  public final CardView cvDatePicker;

  @NonNull
  public final ImageView dateLeftArrow;

  @NonNull
  public final ImageView dateRightArrow;

  @NonNull
  public final LinearLayout llAttendanceDataPresent;

  @NonNull
  public final LinearLayout llNoData;

  /**
   * Typed TextView; the view with id ll_this_month must be a TextView, or binding throws
   * ClassCastException.
   */
  @NonNull
  public final TextView llThisMonth;

  @NonNull
  public final LinearLayout llThisMonthAttendance;

  @NonNull
  public final ProgressBar pbThisMonthAttendance;

  /**
   * PieChart comes from the imported charting library, so the layout must declare that exact class
   * under pc_attendance.
   */
  @NonNull
  public final PieChart pcAttendance;

  /**
   * Typed LinearLayout; the view with id rl_attendance_overview must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlAttendanceOverview;

  @NonNull
  public final RecyclerView rvAttendance;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Bound from id tv_classesatt, whose spelling differs from the field name; look up the id, not
   * the field name, when editing the layout.
   */
  @NonNull
  public final TextView tvClassesAttended;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNumClassesAttended;

  @NonNull
  public final TextView tvNumTotalClasses;

  @NonNull
  public final TextView tvThisMonthAttendanceRatio;

  @NonNull
  public final View viewCenterLine;

  /**
   * Parameters repeat the field order; neighbours often share a type, for example the two arrow
   * ImageViews or the five TextViews near the end, so a swapped argument would compile silently.
   */
  public StudentAttendanceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView attendanceText, @NonNull ImageView calendarImage,
      @NonNull CardView cvDatePicker, @NonNull ImageView dateLeftArrow,
      @NonNull ImageView dateRightArrow, @NonNull LinearLayout llAttendanceDataPresent,
      @NonNull LinearLayout llNoData, @NonNull TextView llThisMonth,
      @NonNull LinearLayout llThisMonthAttendance, @NonNull ProgressBar pbThisMonthAttendance,
      @NonNull PieChart pcAttendance, @NonNull LinearLayout rlAttendanceOverview,
      @NonNull RecyclerView rvAttendance, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvClassesAttended, @NonNull TextView tvDate,
      @NonNull TextView tvNumClassesAttended, @NonNull TextView tvNumTotalClasses,
      @NonNull TextView tvThisMonthAttendanceRatio, @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.attendanceText = attendanceText;
    this.calendarImage = calendarImage;
    this.cvDatePicker = cvDatePicker;
    this.dateLeftArrow = dateLeftArrow;
    this.dateRightArrow = dateRightArrow;
    this.llAttendanceDataPresent = llAttendanceDataPresent;
    this.llNoData = llNoData;
    this.llThisMonth = llThisMonth;
    this.llThisMonthAttendance = llThisMonthAttendance;
    this.pbThisMonthAttendance = pbThisMonthAttendance;
    this.pcAttendance = pcAttendance;
    this.rlAttendanceOverview = rlAttendanceOverview;
    this.rvAttendance = rvAttendance;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvClassesAttended = tvClassesAttended;
    this.tvDate = tvDate;
    this.tvNumClassesAttended = tvNumClassesAttended;
    this.tvNumTotalClasses = tvNumTotalClasses;
    this.tvThisMonthAttendanceRatio = tvThisMonthAttendanceRatio;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done below and only when asked.
    View root = inflater.inflate(R.layout.fragment_student_attendance, parent, false);
    // With attachToParent true, the returned binding's root is already a child of parent before
    // its views are bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentAttendanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Twenty lookups in a fixed order; for example, if the layout lacks pc_attendance, the ten
    // lookups before it succeed and the message names pc_attendance.
    missingId: {
      id = R.id.attendance_text;
      TextView attendanceText = ViewBindings.findChildViewById(rootView, id);
      if (attendanceText == null) {
        break missingId;
      }

      id = R.id.calendar_image;
      ImageView calendarImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarImage == null) {
        break missingId;
      }

      id = R.id.cv_date_picker;
      CardView cvDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (cvDatePicker == null) {
        break missingId;
      }

      id = R.id.date_left_arrow;
      ImageView dateLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (dateLeftArrow == null) {
        break missingId;
      }

      id = R.id.date_right_arrow;
      ImageView dateRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (dateRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_attendance_data_present;
      LinearLayout llAttendanceDataPresent = ViewBindings.findChildViewById(rootView, id);
      if (llAttendanceDataPresent == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_this_month;
      TextView llThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (llThisMonth == null) {
        break missingId;
      }

      id = R.id.ll_this_month_attendance;
      LinearLayout llThisMonthAttendance = ViewBindings.findChildViewById(rootView, id);
      if (llThisMonthAttendance == null) {
        break missingId;
      }

      id = R.id.pb_this_month_attendance;
      ProgressBar pbThisMonthAttendance = ViewBindings.findChildViewById(rootView, id);
      if (pbThisMonthAttendance == null) {
        break missingId;
      }

      id = R.id.pc_attendance;
      // findChildViewById casts to PieChart at this assignment, so a different class under this id
      // fails with ClassCastException rather than returning null.
      PieChart pcAttendance = ViewBindings.findChildViewById(rootView, id);
      if (pcAttendance == null) {
        break missingId;
      }

      id = R.id.rl_attendance_overview;
      LinearLayout rlAttendanceOverview = ViewBindings.findChildViewById(rootView, id);
      if (rlAttendanceOverview == null) {
        break missingId;
      }

      id = R.id.rv_attendance;
      RecyclerView rvAttendance = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendance == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // This id is looked up under the root like every other; only a null result, not a wrong
      // nesting level, triggers the error path.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_classesatt;
      TextView tvClassesAttended = ViewBindings.findChildViewById(rootView, id);
      if (tvClassesAttended == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_num_classes_attended;
      TextView tvNumClassesAttended = ViewBindings.findChildViewById(rootView, id);
      if (tvNumClassesAttended == null) {
        break missingId;
      }

      id = R.id.tv_num_total_classes;
      TextView tvNumTotalClasses = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTotalClasses == null) {
        break missingId;
      }

      id = R.id.tv_this_month_attendance_ratio;
      TextView tvThisMonthAttendanceRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonthAttendanceRatio == null) {
        break missingId;
      }

      id = R.id.view_center_line;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; this cast is checked only after all twenty views are
      // found.
      return new StudentAttendanceBinding((CoordinatorLayout) rootView, attendanceText,
          calendarImage, cvDatePicker, dateLeftArrow, dateRightArrow, llAttendanceDataPresent,
          llNoData, llThisMonth, llThisMonthAttendance, pbThisMonthAttendance, pcAttendance,
          rlAttendanceOverview, rvAttendance, swipeRefreshLayout, tvClassesAttended, tvDate,
          tvNumClassesAttended, tvNumTotalClasses, tvThisMonthAttendanceRatio, viewCenterLine);
    }
    // Reached only through a break; id holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
