/*
 * Screen-side contract that the homework student presenter drives: it shows the student's detail,
 * a status-updated notice, a retry option, the loader and messages.
 */
package homework;

import co.valmera.app.data.model.homework.AssignmentStudentDetail;
import co.valmera.app.ui.base.BaseView2;

public interface HomeworkStudentDetailView extends BaseView2 {
    void showStudentDetail(AssignmentStudentDetail student);

    void showStatusUpdatedMessage();

    void showRetryOption();

    void showLoading();

    void hideLoading();

    void showToast(int resId);

    void showMessage(String message);

}
