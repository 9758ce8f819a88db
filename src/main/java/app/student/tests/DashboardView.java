/*
 * Screen contract for the student dashboard: the presenter turns the progress indicator on and off
 * and delivers the batch test list and the dashboard summary to show.
 */
package app.student.tests;

import co.valmera.app.data.model.student.dashboard.StudentBatchTest;
import co.valmera.app.data.model.student.dashboard.StudentDashboard;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

public interface DashboardView extends BaseView2 {

    void showProgress();

    void hideProgress();

    void showItems(ArrayList<StudentBatchTest> items);

    void showDashboard(StudentDashboard studentDashboard);

    /** Whether no pull-to-refresh is running. */
    boolean isNotRefreshing();
}
