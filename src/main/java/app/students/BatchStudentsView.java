package app.students;

import java.util.ArrayList;

import co.valmera.app.data.model.base.StudentBaseModel;
import co.valmera.app.ui.base.BaseView2;

/**
 * The assign-test screen's student list as the batch students presenter drives it.
 */
public interface BatchStudentsView extends BaseView2 {
    void showLoading();

    void hideLoading();

    void setStudentsCount(int count);

    void showStudents(ArrayList<StudentBaseModel> students);
}
