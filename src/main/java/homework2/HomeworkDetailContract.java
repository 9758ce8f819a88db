package homework2;

import co.valmera.app.ui.base.BaseView2;

import co.valmera.app.data.model.notices.history.Attachment;

import java.util.ArrayList;

/**
 * Homework contract for submissions, voice notes and attachment count.
 */
public interface HomeworkDetailContract extends BaseView2 {
    void showSubmissions(int homeworkModelType, ArrayList<Attachment> scoreArray, ArrayList<Attachment> videoSubmissions);

    void showNotes(int type, ArrayList<Attachment> voiceSubmissions);

    /**
     * Returns an int rather than a boolean.
     */
    int isVoiceNotesSupported();

    void showAttachmentCount(int totalAttachments);

    String getFileExtension(String attachment);

    String getFileName(String attachment);

    String getHeaderText();

    String resolveAttachmentUrl(String fileUrl);
}
