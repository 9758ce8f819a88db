/*
 * Declares what TestScheduleFragment gets from its presenter: date parsing, formatting and
 * comparisons, org settings and the DIY-org flag. The fragment calls onAttach with itself right
 * after injection, and calls onDetach when its view is destroyed.
 */
package app.calendar.presenter;

import co.valmera.app.data.model.splash.OrgSettingsResponse;
import co.valmera.app.ui.base.BaseView2;

import java.util.Calendar;

public interface TestSchedulePresenter extends BaseView2, testschedule.TestScheduleView {
    boolean isAfter(Calendar startTime, Calendar endTime);

    boolean isInPast(Calendar startTime);

    boolean isTimeInPast(Calendar date, int hour, int minute);

    String formatDate(Calendar date);

    String formatTime(Calendar time);

    String formatSelectedDateTime(Calendar time);

    String formatDateTime(Calendar time);

    long parseDateToMillis(String date);

    void onAttach(BaseView2 view);

    void onDetach();

    /** The org's cached settings; empty ones until they are saved. */
    OrgSettingsResponse.OrgSettings getOrgSettings();

    boolean isDiyOrg();
}
