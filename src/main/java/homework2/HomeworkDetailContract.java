package homework2;

import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;

/**
 * Homework contract for submissions, voice notes and attachment count.
 */
public interface HomeworkDetailContract extends BaseView2 {
    void showSubmissions(int homeworkModelType, ArrayList scoreArray, ArrayList videoSubmissions);

    void showNotes(int type, ArrayList voiceSubmissions);

    /**
     * Returns an int rather than a boolean.
     */
    int isVoiceNotesSupported();

    void showAttachmentCount(int totalAttachments);
}
