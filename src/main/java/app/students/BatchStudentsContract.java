package app.students;

import co.valmera.app.ui.base.BaseView2;

/**
 * The batch students presenter as the assign-test screen calls it.
 */
public interface BatchStudentsContract extends BaseView2 {
    void onAttach(BatchStudentsView view);

    void onDetach();

    void loadStudents(String courseId, Integer subId);
}
