package batchinfo;

import co.valmera.app.ui.base.BaseView2;

import co.valmera.app.data.model.base.BatchBaseModel;

import java.util.ArrayList;

/**
 * Presenter contract for a profile's batches tab: loads the tab's batches and the tutor's batches,
 * adds the student to batches, switches the student active or inactive, removes the student from a
 * batch, and sends a student's request to join a batch by its code.
 */
public interface BatchDetailsView extends BaseView2 {
    void onAttach(BatchListView view);

    void onDetach();

    boolean isCurrentUserTutor();

    boolean isCurrentUserStudent();

    boolean isCurrentUserParent();

    boolean isTutorPremium();

    void addStudentToBatches(String studentName, String studentNo, ArrayList<BatchBaseModel> batches, String email);

    void loadTutorBatches();

    /**
     * studentId is a boxed Integer here, so it may be null.
     */
    void toggleStudentActive(Integer studentId, String batchCode, int isActive);

    void loadBatchTab(int userId, int tabCategoryId);

    void removeStudentFromBatch(Integer studentId, String batchCode);

    void requestToJoinBatch(String batchCode, Integer studentId);
}
