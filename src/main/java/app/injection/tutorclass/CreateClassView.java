/*
 * Callbacks for the class form: create and update outcomes, a delete dialog, and progress and
 * loader indicators.
 */
package app.injection.tutorclass;

import co.valmera.app.ui.base.BaseView2;

public interface CreateClassView extends BaseView2 {
    void onClassCreated();

    void onClassUpdated();

    void showDeleteDialog();

    void showProgress();

    void hideProgress();

    void showLoader();

    void hideLoader();
}
