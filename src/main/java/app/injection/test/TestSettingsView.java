package app.injection.test;

import co.valmera.app.ui.base.BaseView2;

import co.valmera.app.data.model.jwplayer.HelpVideoData;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Presenter contract for the timetable: loads its events page by page, deletes one, formats a day
 * and tells where a date or an event's window lies against today.
 */
public interface TestSettingsView<V> extends BaseView2 {
    void onAttach(V view);

    void onDetach();

    void loadTimetableEvents(String date, String search, HashSet<Integer> filterSet, int myClasses, boolean reset);

    boolean isBeforeToday(String date, String format);

    String formatFullDate(String date);

    /**
     * isValidateTime checks only the time of day; otherwise the date must lie inside the missed-test
     * window first.
     */
    boolean validateTest(String batchTestDate, String batchTestStartTime, String batchTestEndTime, String missedTestStartWindow, String missedTestEndWindow, String dateFormat, boolean isValidateTime);

    void deleteEvent(int eventId);

    /**
     * True when the date, in the given format, is today's.
     */
    boolean isToday(String date, String format);

    boolean getHasMore();

    boolean isLoading();

    boolean isCurrentUserTutor();

    boolean isCurrentUserParent();

    boolean isAnyParentStudentLinked();

    ArrayList<HelpVideoData> getHelpVideo();
}
