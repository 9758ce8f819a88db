package storage;

import co.valmera.app.data.model.tests.student.StudentTestStatsv2;
import co.valmera.app.ui.base.BaseView2;

/**
 * The online-course test stats screen as its presenter drives it: progress while the stats load,
 * then the student's stats.
 */
public interface BatchTestStatsView extends BaseView2 {
    void showProgress();

    void hideProgress();

    void showTestStats(StudentTestStatsv2 studentTestStats);
}
