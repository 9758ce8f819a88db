/*
 * Presenter contract for fetching tutors and for reading or storing the chosen tutor id.
 */
package co.valmera.app.ui.tutor.feemanagement;

import co.valmera.app.ui.base.BaseView2;

public interface TutorSelectionView extends BaseView2 {
    void fetchTutors();
    int getSelectedTutorId();
    void setCaretakerTutorId2(int tutorId);
}
