package app.student.tests;

import co.valmera.app.ui.base.BaseView2;

/**
 * Presenter contract for the student's tests screen: loads the dashboard and a batch's tests, and
 * formats a server timestamp as date and time for the list.
 */
public interface FeatureView extends BaseView2 {
    void loadBatchTests(String batchCode);

    void loadDashboard();

    String formatDateTime(String dateTime);

    /** The dashboard's screen, as the presenter's view, and whose user it shows. */
    void attachView(DashboardView view);

    void detachView();

    boolean isCurrentUserParent();

    boolean isAnyParentStudentLinked();
}
