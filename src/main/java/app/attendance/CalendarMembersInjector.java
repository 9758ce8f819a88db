/*
 * Static injection hook that stores the given CalendarView in a BatchAttendanceFragment's
 * presenter field.
 */
package app.attendance;

import dagger.MembersInjector;

public abstract class CalendarMembersInjector implements MembersInjector<BatchAttendanceFragment> {

    public static void injectPresenter(BatchAttendanceFragment fragment, CalendarView presenter) {
        fragment.presenter = presenter;
    }

}
