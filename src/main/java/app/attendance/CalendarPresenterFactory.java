/*
 * Builds an AttendanceTimingPresenter from three injected providers: a data manager, a scheduler
 * provider and a CompositeDisposable. The constructor and create only keep the providers and fetch
 * nothing. Each get() call pulls one value from every provider and passes them to newInstance, so
 * each call yields a new presenter.
 */
package app.attendance;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class CalendarPresenterFactory implements Provider<AttendanceTimingPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public CalendarPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public AttendanceTimingPresenter get() {
        // The three provider calls run in argument order, data manager first. A provider that
        // throws stops the build before the presenter constructor runs, and nothing is cached
        // between calls.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

  public static CalendarPresenterFactory create(Provider<DataManager> dataManagerProvider, 
    Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CalendarPresenterFactory(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * The argument order must match the constructor: data manager, scheduler, then CompositeDisposable.
   */
  public static AttendanceTimingPresenter newInstance(DataManager dataManager, 
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new AttendanceTimingPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
