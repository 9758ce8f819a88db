/*
 * Binds the fragment_student_courses layout, whose root is a SwipeRefreshLayout, exposing an
 * empty-state binding, a data container and the course list. inflate builds the layout detached,
 * attaches it when asked and passes it to bind. bind finds each child by id and stops at the first
 * one missing, throwing a NullPointerException with that resource's name. The rootView and
 * swipeRefreshLayout fields end up referring to the same object.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.valmera.app.R;

public final class FragmentStudentCoursesBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * This holds a nested binding built from the view with id courses_empty_view, not the view
   * itself.
   */
  @NonNull
  public final CoursesEmptyBinding coursesEmptyView;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final RecyclerView rvCourses;

  /**
   * This is the same instance as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public FragmentStudentCoursesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CoursesEmptyBinding coursesEmptyView, @NonNull RelativeLayout dataLayout,
      @NonNull RecyclerView rvCourses, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.coursesEmptyView = coursesEmptyView;
    this.dataLayout = dataLayout;
    this.rvCourses = rvCourses;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only supplies layout params. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_student_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentCoursesBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id on the view that could not be found.
    int id;
    missingId: {
      id = R.id.courses_empty_view;
      View coursesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (coursesEmptyView == null) {
        break missingId;
      }
      CoursesEmptyBinding binding_coursesEmptyView = CoursesEmptyBinding.bind(coursesEmptyView);

      // The id is datalayout in lowercase, while the field is named dataLayout.
      id = R.id.datalayout;
      RelativeLayout dataLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.rv_courses;
      RecyclerView rvCourses = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      // The root view doubles as the swipe-to-refresh container.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Both casts of rootView throw a ClassCastException if the root is not a SwipeRefreshLayout;
      // no id lookup checks this.
      return new FragmentStudentCoursesBinding((SwipeRefreshLayout) rootView,
          binding_coursesEmptyView, dataLayout, rvCourses, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
