/*
 * Single-method callback that receives a CourseBaseModel when a course is selected.
 */
package app.videostore.adapter;

import co.valmera.app.data.model.videostore.course.CourseBaseModel;

public interface CourseSelectionListener {
  void onCourseSelected(CourseBaseModel course);
}
