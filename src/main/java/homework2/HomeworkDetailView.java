/*
 * Screen contract for homework details: toggles the submit button and shows the details, an empty
 * state, an error or loading.
 */
package homework2;

import co.valmera.app.data.model.homework.AssignmentStudentDetail;
import co.valmera.app.ui.base.BaseView2;

public interface HomeworkDetailView extends BaseView2 {

    void showSubmitButton(boolean show);

    void showEmptyState();

    void showDetails(AssignmentStudentDetail body);

    void showError(String message);

    void showLoading();

    void hideLoading();
}
