/*
 * Presenter contract for one student's homework. It loads the detail, updates the status, sends a
 * reminder to submit, holds a remark, and offers small url and file-name helpers.
 */
package homework;

import co.valmera.app.ui.base.BaseView2;

import com.google.gson.JsonObject;

public interface HomeworkStudentView extends BaseView2 {
    void loadStudentDetail(int homeworkId, int studentId);

    void updateStudentStatus2(int homeworkId, int studentId, JsonObject status);

    void remindStudentToSubmit(int homeworkId, int studentId);

    void setRemark(String remark);

    int isVoiceNotesSupported();

    String buildThumbnailUrl(String url);

    String getFileExtension(String url);

    String getFileName(String filePath);

    String getRemark();

}
