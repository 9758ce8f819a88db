package app.performance;

import co.valmera.app.data.model.studentprofile.course.CourseModel;
import co.valmera.app.data.model.studentprofile.performance.PerformanceResponseModel;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen contract for showing students, batches, topics and performance data.
 */
public interface PerformanceView extends BaseView2 {
    void showLoading();

    void hideLoading();

    void showStudents(List students);

    void showBatches(ArrayList<CourseModel> batches);

    void showTopics(ArrayList tutorTopic);

    void showPerformance(PerformanceResponseModel body);

    /**
     * Shown when there is no performance data to display.
     */
    void showEmpty();
}
