/*
 * Screen callbacks the tutor presenter uses to switch a loading state and deliver the fetched
 * tutors.
 */
package co.valmera.app.ui.tutor.feemanagement;

import co.valmera.app.data.model.caretaker.GetTutorsModel;
import co.valmera.app.ui.base.BaseView2;

public interface TutorListView extends BaseView2 {
    void showTutors(GetTutorsModel getTutorsModel);

    void showLoading();

    void hideLoading();
}
