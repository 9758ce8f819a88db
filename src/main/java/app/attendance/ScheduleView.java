package app.attendance;

import co.valmera.app.ui.base.BaseView2;

public interface ScheduleView extends BaseView2 {

    /**
     * Boxed times allow null values to be passed.
     */
    void showSlots(boolean fromCache, Integer startTime, Integer endTime);

    void setTimeRange(int startTime, int endTime);

    void onSlotSelected(Integer startTime, Integer endTime, Boolean available);

    void showDialog();

    void hideDialog();

    void refreshAttendance();

}
