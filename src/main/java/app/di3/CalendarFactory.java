/*
 * Turns a CalendarPresenter from the injected provider into a TestSchedulePresenter through
 * ActivityModule.provideCalendarPresenter. get() resolves the dependency, delegates to the static
 * provideTestSchedulePresenter and returns its null-checked result.
 */
package app.di3;

import app.calendar.presenter.CalendarPresenter;
import app.calendar.presenter.TestSchedulePresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CalendarFactory implements Provider<TestSchedulePresenter> {
    public final ActivityModule appComponent;
    public final Provider<CalendarPresenter> provider;

    public CalendarFactory(ActivityModule appComponent, Provider<CalendarPresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static CalendarFactory create(ActivityModule appComponent, Provider<CalendarPresenter> provider) {
        return new CalendarFactory(appComponent, provider);
    }

    /**
     * Because it is static, it can be called without a factory instance when a CalendarPresenter
     * is already at hand. A null from the module raises NullPointerException.
     */
    public static TestSchedulePresenter provideTestSchedulePresenter(ActivityModule appComponent, CalendarPresenter calendarPresenter) {
        return Preconditions.checkNotNullFromProvides(appComponent.provideCalendarPresenter(calendarPresenter));
    }

    @Override
    public TestSchedulePresenter get() {
        return CalendarFactory.provideTestSchedulePresenter(this.appComponent, this.provider.get());
    }
}
