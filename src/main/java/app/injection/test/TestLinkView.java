/*
 * Callbacks for the test-link screen: loading, errors, timetable events for a date with a reset
 * flag, one test's details, a test-added notice and a request for the first events.
 */
package app.injection.test;

import co.valmera.app.data.model.base.TestBaseModel;
import co.valmera.app.data.model.student.TestLinkModel;
import co.valmera.app.data.model.timetable.TimetableEvent;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

public interface TestLinkView extends BaseView2 {
    void showLoading();

    void hideLoading();

    void showError(String message);

    void showTestLinks(ArrayList<TimetableEvent> events, String date, Boolean reset);

    void showTestDetails(TestLinkModel.TestLink testLink, TestBaseModel baseModel);

    void onTestAdded();

    void loadInitialEvents();
}
