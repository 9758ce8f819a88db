/*
 * Groups the views of the activity_student_details layout, where five children are sub-layouts
 * exposed through their own binding types, alongside a swipe-refresh container and a toolbar.
 * inflate builds and optionally attaches the tree, then bind finds the root view of each
 * sub-layout by ID, hands it to that type's bind and stores the result; the two plain views are
 * stored directly. Construction succeeds only when all seven IDs resolve; otherwise a
 * NullPointerException names the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class StudentDetailsBinding implements ViewBinding {
  public final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view; its root is the view found under
   * contact_details_student_details, and its own fields reach that sub-layout's children.
   */
  public final StudentContactBinding contactDetails;

  public final FeeHistoryBinding feeHistory;

  public final AttendanceSummaryBinding layoutAttendance;

  public final PerformanceChartBinding performanceLayout;

  public final ProfilePictureBinding profilePicture;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final Toolbar toolbar;

  public StudentDetailsBinding(RelativeLayout rootView,
      StudentContactBinding contactDetails, FeeHistoryBinding feeHistory,
      AttendanceSummaryBinding layoutAttendance,
      PerformanceChartBinding performanceLayout,
      ProfilePictureBinding profilePicture,
      SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar) {
    this.rootView = rootView;
    this.contactDetails = contactDetails;
    this.feeHistory = feeHistory;
    this.layoutAttendance = layoutAttendance;
    this.performanceLayout = performanceLayout;
    this.profilePicture = profilePicture;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no container layout parameters and is not attached.
   */
  public static StudentDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StudentDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, which bind then uses as the
    // search root; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_student_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StudentDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.contact_details_student_details;
      // Found as a plain View because only its presence is checked here; typed access comes from
      // the nested bind on the next step.
      View contactDetails = ViewBindings.findChildViewById(rootView, id);
      if (contactDetails == null) {
        break missingId;
      }
      // Each nested binding is built right after its view is found, before the next outer ID is
      // looked up.
      StudentContactBinding binding_contactDetails = StudentContactBinding.bind(contactDetails);

      id = R.id.fee_history_student_details;
      View feeHistory = ViewBindings.findChildViewById(rootView, id);
      if (feeHistory == null) {
        break missingId;
      }
      FeeHistoryBinding binding_feeHistory = FeeHistoryBinding.bind(feeHistory);

      id = R.id.layout_attendance;
      View layoutAttendance = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttendance == null) {
        break missingId;
      }
      AttendanceSummaryBinding binding_layoutAttendance = AttendanceSummaryBinding.bind(layoutAttendance);

      id = R.id.performance_layout;
      View performanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (performanceLayout == null) {
        break missingId;
      }
      PerformanceChartBinding binding_performanceLayout = PerformanceChartBinding.bind(performanceLayout);

      id = R.id.profile_picture_student_details;
      View profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }
      ProfilePictureBinding binding_profilePicture = ProfilePictureBinding.bind(profilePicture);

      id = R.id.swipe_refresh_layout;
      // Held directly as a view, unlike the five entries above, since it has no binding type of
      // its own here.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; the nested bindings are passed
      // as built, not their views.
      return new StudentDetailsBinding((RelativeLayout) rootView, binding_contactDetails,
          binding_feeHistory, binding_layoutAttendance, binding_performanceLayout,
          binding_profilePicture, swipeRefreshLayout, toolbar);
    }
    // With the toolbar absent, for example, the message ends with the resource name for
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
