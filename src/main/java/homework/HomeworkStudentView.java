package homework;

import co.valmera.app.ui.base.BaseView2;

import com.google.gson.j_2;

/**
 * Presenter side contract for student homework actions, keyed by homework id and student id.
 */
public interface HomeworkStudentView extends BaseView2 {
    void loadStudentDetail(int homeworkId, int studentId);

    void updateStudentStatus2(int homeworkId, int studentId, j_2 status);

    void remindStudentToSubmit(int homeworkId, int studentId);

    void setRemark(String remark);

    int isVoiceNotesSupported();

}
