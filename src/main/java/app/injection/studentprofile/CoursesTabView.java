/*
 * Callbacks for a courses tab: show loaded course data or an empty state, toggle loading, and
 * request a load.
 */
package app.injection.studentprofile;

import co.valmera.app.data.model.studentprofile.course.CoursesTabResponse;
import co.valmera.app.ui.base.BaseView2;

public interface CoursesTabView extends BaseView2 {

    void showCourses(CoursesTabResponse.Data.ResponseData courses);

    void showEmptyState();

    void loadCourses();

    void showLoading();

    void hideLoading();
}
