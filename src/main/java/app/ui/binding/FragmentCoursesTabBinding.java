/*
 * Binds the courses tab layout, whose root is a SwipeRefreshLayout. It exposes filter and sort
 * controls, a course count, a RecyclerView, an empty-content panel and an included no-connection
 * layout. inflate creates the tree detached and hands it to bind. bind checks each child in order,
 * wraps the included layout in a NoConnectionBinding, and uses the root itself as the refresh
 * layout. As a result, rootView and refreshLayout always refer to the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class FragmentCoursesTabBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  /**
   * This is kept as a plain View, so only View-level properties such as visibility or background
   * can be changed through it.
   */
  @NonNull
  public final View dotView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSortType;

  /**
   * This is a nested binding, not a View. Reach the included layout's children through it rather
   * than by searching rootView for their ids.
   */
  @NonNull
  public final NoConnectionBinding layoutNoInternet;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final LinearLayout llSortType;

  @NonNull
  public final RecyclerView rvCourses;

  /**
   * This is the same object as rootView. It is a separate field so the refresh widget can be used
   * under its own name.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCourseCount;

  @NonNull
  public final TextView tvSortType;

  public FragmentCoursesTabBinding(@NonNull SwipeRefreshLayout rootView, @NonNull View dotView,
      @NonNull ImageView ivFilter, @NonNull ImageView ivSortType,
      @NonNull NoConnectionBinding layoutNoInternet, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llNoContent, @NonNull LinearLayout llSortType,
      @NonNull RecyclerView rvCourses, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView tvCourseCount, @NonNull TextView tvSortType) {
    this.rootView = rootView;
    this.dotView = dotView;
    this.ivFilter = ivFilter;
    this.ivSortType = ivSortType;
    this.layoutNoInternet = layoutNoInternet;
    this.llHeader = llHeader;
    this.llNoContent = llNoContent;
    this.llSortType = llSortType;
    this.rvCourses = rvCourses;
    this.refreshLayout = refreshLayout;
    this.tvCourseCount = tvCourseCount;
    this.tvSortType = tvSortType;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and parent only supplies layout params. parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_courses_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursesTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dot_view;
      View dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_sortType;
      ImageView ivSortType = ViewBindings.findChildViewById(rootView, id);
      if (ivSortType == null) {
        break missingId;
      }

      // The include's id is looked up as a plain View, because an id set on an include tag is
      // applied to the included layout's root. That root is then bound on its own.
      id = R.id.layout_no_internet_connection;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The raw View is wrapped right away, so the constructor receives a NoConnectionBinding and
      // not the View.
      NoConnectionBinding binding_layoutNoInternet = NoConnectionBinding.bind(layoutNoInternet);

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_no_content;
      LinearLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.ll_sort_type;
      LinearLayout llSortType = ViewBindings.findChildViewById(rootView, id);
      if (llSortType == null) {
        break missingId;
      }

      id = R.id.rv_courses;
      RecyclerView rvCourses = ViewBindings.findChildViewById(rootView, id);
      if (rvCourses == null) {
        break missingId;
      }

      // The root is the refresh layout itself, so it is cast rather than looked up, and no id
      // check runs for it. A root of any other type throws ClassCastException here, before the
      // remaining lookups.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tv_course_count;
      TextView tvCourseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_sort_type;
      TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvSortType == null) {
        break missingId;
      }

      // rootView is cast again to the same SwipeRefreshLayout already held in refreshLayout, so
      // the first two fields end up identical.
      return new FragmentCoursesTabBinding((SwipeRefreshLayout) rootView, dotView, ivFilter,
          ivSortType, binding_layoutNoInternet, llHeader, llNoContent, llSortType, rvCourses,
          refreshLayout, tvCourseCount, tvSortType);
    }
    // id still holds the lookup that failed. Example: if rv_courses is absent but everything
    // before it was found, the message ends in id/rv_courses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
