package homework2;

import co.valmera.app.ui.base.BaseView2;

import co.valmera.app.data.model.notices.history.Attachment;

import java.util.ArrayList;

/**
 * Presenter contract for a student's homework: loads its details, submits or resubmits its
 * attachments, and names an attachment's file.
 */
public interface HomeworkDetailContract extends BaseView2 {
    void resubmitHomework(int homeworkId, ArrayList<Attachment> attachments, ArrayList<Attachment> attachmentsToRemove);

    void submitHomework(int homeworkId, ArrayList<Attachment> attachments);

    /**
     * Returns an int rather than a boolean.
     */
    int isVoiceNotesSupported();

    void loadHomeworkDetails(int homeworkId);

    String getFileExtension(String attachment);

    String getFileName(String attachment);

    String getHeaderText();

    String resolveAttachmentUrl(String fileUrl);
}
