package app.attendance;

import co.valmera.app.ui.base.BaseView2;

public interface ScheduleView extends BaseView2 {

    /**
     * A page of class timings loaded; reset marks a first page that replaces the list. Boxed
     * counts allow null values to be passed.
     */
    void showTimings(boolean reset, Integer totalStudentCount, Integer totalStudentInBatch);

    /**
     * Opens attendance for the timing at position of the presenter's timings.
     */
    void takeAttendance(int position, int oneTimeClass);

    /**
     * No timings to show; isError is true when the request failed.
     */
    void showNoTimings(Integer totalStudentCount, Integer totalStudentInBatch, Boolean isError);

    void showDialog();

    void hideDialog();

    void refreshAttendance();

}
