/*
 * View callbacks for a course list: show a page of courses with a pagination-reset flag, show an
 * error, and toggle loading.
 */
package app.videostore.adapter;

import co.valmera.app.data.model.videostore.course.CourseListModel;
import co.valmera.app.ui.base.BaseView2;

public interface CoursesListener extends BaseView2 {
  void showCourseList(boolean resetPagination, CourseListModel.CourseList courseList);

  void showError(String error);

  void showLoading();

  void hideLoading();
}
