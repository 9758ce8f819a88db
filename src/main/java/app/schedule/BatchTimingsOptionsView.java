/*
 * View callbacks for editing class time slots: show pickers, a removed slot, save success, empty
 * and loading states.
 */
package app.schedule;

import co.valmera.app.ui.base.BaseView2;

public interface BatchTimingsOptionsView extends BaseView2 {

    void showSlotRemoved(int position);
    void showTimePicker();
    void showDayPicker();
    void showSaveSuccess();
    void showEmptyState();
    void showProgress();

    void showLoading();

    void hideLoading();
}
