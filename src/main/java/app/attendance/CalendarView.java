package app.attendance;

import co.valmera.app.data.model.batch.overview.Timing;
import co.valmera.app.data.model.calendarview.VerticalDayModelSelected;
import co.valmera.app.ui.base.BaseView2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The days and times passed in are strings; formatDate and toCalendar convert them.
 */
public interface CalendarView extends BaseView2 {

    void onAttach(ScheduleView view);

    void onDetach();

    String formatDate(String day);

    Calendar toCalendar(String day, String time);

    boolean isEditable();

    void setEditable(boolean editable);

    boolean isPastDate();

    /**
     * position indexes the list returned by getSlots().
     */
    void updateSlot(int position, boolean selected, boolean isClicked, String msg);

    void setSelectedDay(VerticalDayModelSelected selectedItem);

    VerticalDayModelSelected getSelectedDay();

    ArrayList<String> getVerticalDays();

    ArrayList<Timing> getSlots();

    boolean isSelected(int position);

    /**
     * Counts selected entries in the given list rather than in the stored slots.
     */
    int countSelected(ArrayList slots);

    ArrayList<VerticalDayModelSelected> getDaysForDate(Date day);

    void onDateSelected(String day);
}
