/*
 * Methods the presenter calls on the course detail screen to show a course, report a purchase or
 * error, and toggle progress.
 */
package app.courses;

import co.valmera.app.data.model.videostore.course.CourseBaseModel;
import co.valmera.app.ui.base.BaseView2;

/**
 * The course detail screen.
 */
public interface CourseView extends BaseView2 {
    void showCourseDetail(CourseBaseModel course);

    void onPurchaseSuccess();

    void showError(String message);

    void showProgress();

    void hideProgress();
}
