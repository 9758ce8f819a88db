/*
 * Holds typed references to the views of an attendance summary layout that has already been
 * inflated: two progress bars, a pie chart, three text views and a plain divider view. The static
 * bind method takes a raw root view and looks up seven required children by id in a fixed order.
 * It stops at the first one that is absent, and either builds the holder or throws with that id's
 * resource name. All fields are final, so a holder keeps the same views for its whole life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.valmera.app.R;

import com.github.mikephil.charting.charts.PieChart;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AttendanceSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbClassesAttended;

  @NonNull
  public final ProgressBar pbTotalClasses;

  @NonNull
  public final PieChart pcAttendance;

  @NonNull
  public final TextView tvAttendanceHistory;

  @NonNull
  public final TextView tvNumClassesAttended;

  @NonNull
  public final TextView tvNumTotalClasses;

  @NonNull
  public final View viewCenterLine;

  public AttendanceSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbClassesAttended, @NonNull ProgressBar pbTotalClasses,
      @NonNull PieChart pcAttendance, @NonNull TextView tvAttendanceHistory,
      @NonNull TextView tvNumClassesAttended, @NonNull TextView tvNumTotalClasses,
      @NonNull View viewCenterLine) {
    this.rootView = rootView;
    this.pbClassesAttended = pbClassesAttended;
    this.pbTotalClasses = pbTotalClasses;
    this.pcAttendance = pcAttendance;
    this.tvAttendanceHistory = tvAttendanceHistory;
    this.tvNumClassesAttended = tvNumClassesAttended;
    this.tvNumTotalClasses = tvNumTotalClasses;
    this.viewCenterLine = viewCenterLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the children of rootView and
   * not rootView itself, returning the first match in child order. If rootView is not a ViewGroup,
   * every lookup returns null, so pb_classes_attended is the id reported.
   */
  @NonNull
  public static AttendanceSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that failed. The order of lookups therefore decides which single id is
    // named when several are missing.
    missingId: {
      id = R.id.pb_classes_attended;
      ProgressBar pbClassesAttended = ViewBindings.findChildViewById(rootView, id);
      if (pbClassesAttended == null) {
        break missingId;
      }

      id = R.id.pb_total_classes;
      ProgressBar pbTotalClasses = ViewBindings.findChildViewById(rootView, id);
      if (pbTotalClasses == null) {
        break missingId;
      }

      id = R.id.pc_attendance;
      PieChart pcAttendance = ViewBindings.findChildViewById(rootView, id);
      if (pcAttendance == null) {
        break missingId;
      }

      id = R.id.tv_attendance_history;
      TextView tvAttendanceHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceHistory == null) {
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

      id = R.id.view_center_line;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // LinearLayout passes every check above and then fails here with ClassCastException.
      return new AttendanceSummaryBinding((LinearLayout) rootView, pbClassesAttended, pbTotalClasses,
          pcAttendance, tvAttendanceHistory, tvNumClassesAttended, tvNumTotalClasses,
          viewCenterLine);
    }
    // getResourceName returns the full package:type/entry form, so a missing pie chart gives a
    // message ending in id/pc_attendance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
