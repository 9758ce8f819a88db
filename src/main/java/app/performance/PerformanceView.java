package app.performance;

import co.valmera.app.data.model.studentprofile.course.CourseModel;
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen contract of the performance tab: shows the courses and batches its filters offer, and the
 * performance data.
 */
public interface PerformanceView extends BaseView2 {
    void showLoading();

    void hideLoading();

    void showBatchFilterOptions(List options);

    void showCourses(ArrayList<CourseModel> courses);

    void showBatches(ArrayList batches);

    void showPerformance(PerformanceResponseModel body);

    /**
     * Shown when there is no performance data to display.
     */
    void showEmpty();
}
