/*
 * Callbacks that show a test's result or error and report whether the current user is a student.
 */
package testlist;

import co.valmera.app.data.model.base.TestBaseModel;

public interface TestView {
    void showTestResult(TestBaseModel testBaseModel);

    void showTestError(TestBaseModel testBaseModel);

    boolean isCurrentUserStudent();
}
