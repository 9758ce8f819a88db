package app.attendance;

import co.valmera.app.data.model.batch.overview.Timing;
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Presenter contract for the batch attendance screen: fetches the class timings of the selected
 * day page by page and keeps the selected day; the days and times passed in are strings, which
 * formatDate and toCalendar convert.
 */
public interface CalendarView extends BaseView2 {

    void onAttach(ScheduleView view);

    void onDetach();

    String formatDate(String day);

    Calendar toCalendar(String day, String time);

    boolean isLoading();

    void setLoading(boolean loading);

    boolean hasMore();

    /**
     * resetDates replaces the marked dates instead of adding to them; reset restarts paging.
     */
    void fetchAttendanceTiming(int batchId, boolean resetDates, boolean reset, String search);

    void setSelectedDay(VerticalDayModelSelected selectedItem);

    VerticalDayModelSelected getSelectedDay();

    ArrayList<String> getSelectedDates();

    ArrayList<Timing> getTimings();

    boolean isCurrentTutor(int tutorId);

    /**
     * The index of the selected day in the given list of days, 0 when it is not there.
     */
    int indexOfSelectedDay(ArrayList days);

    ArrayList<VerticalDayModelSelected> getDaysForDate(Date day);

    void setUserId(String id);
}
