package homework2;

import co.valmera.app.ui.base.BaseHomeworkView;

import java.util.ArrayList;

/**
 * Homework contract for submissions, voice notes and attachment count.
 */
public interface HomeworkDetailContract extends BaseHomeworkView {
    void showSubmissions(int homeworkModelType, ArrayList scoreArray, ArrayList videoSubmissions);

    void showNotes(int type, ArrayList voiceSubmissions);

    /**
     * Returns an int rather than a boolean.
     */
    int isVoiceNotesSupported();

    void showAttachmentCount(int totalAttachments);
}
