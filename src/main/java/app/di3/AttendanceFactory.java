/*
 * Produces a CalendarView by first pulling an AttendanceTimingPresenter from the injected provider
 * and then passing it to ActivityModule.provideAttendanceTimingPresenter. The module decides how
 * the presenter becomes the view; this class wires the two together and rejects a null result.
 */
package app.di3;

import app.attendance.AttendanceTimingPresenter;
import app.attendance.CalendarView;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AttendanceFactory implements Provider<CalendarView> {
    public final ActivityModule appComponent;
    public final Provider<AttendanceTimingPresenter> provider;

    public static AttendanceFactory create(ActivityModule appComponent, Provider<AttendanceTimingPresenter> provider) {
        return new AttendanceFactory(appComponent, provider);
    }

    public AttendanceFactory(ActivityModule appComponent, Provider<AttendanceTimingPresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static CalendarView provideCalendarView(ActivityModule appComponent, AttendanceTimingPresenter attendanceTimingPresenter) {
        return Preconditions.checkNotNullFromProvides(appComponent.provideAttendanceTimingPresenter(attendanceTimingPresenter));
    }

    @Override
    public CalendarView get() {
        // provider.get() runs before the module method, so the presenter is resolved on every
        // call. Only the module's return value is null-checked, not the presenter passed in.
        return AttendanceFactory.provideCalendarView(this.appComponent, this.provider.get());
    }
}
