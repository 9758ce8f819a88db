package app.di3;

import app.calendar.presenter.CalendarPresenter;
import app.calendar.presenter.TestSchedulePresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Supplies a TestSchedulePresenter built by the component from a CalendarPresenter.
 */
public final class CalendarFactory implements Provider<TestSchedulePresenter> {
    public final AppComponent appComponent;
    public final Provider<CalendarPresenter> provider;

    public CalendarFactory(AppComponent appComponent, Provider<CalendarPresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    public static CalendarFactory create(AppComponent appComponent, Provider<CalendarPresenter> provider) {
        return new CalendarFactory(appComponent, provider);
    }

    public static TestSchedulePresenter provideTestSchedulePresenter(AppComponent appComponent, CalendarPresenter calendarPresenter) {
        return (TestSchedulePresenter) Preconditions.checkNotNullFromProvides(appComponent.provideTestSchedulePresenter(calendarPresenter));
    }

    @Override
    public TestSchedulePresenter get() {
        // The CalendarPresenter is fetched per call, and nothing is cached here.
        return CalendarFactory.provideTestSchedulePresenter(this.appComponent, this.provider.get());
    }
}
