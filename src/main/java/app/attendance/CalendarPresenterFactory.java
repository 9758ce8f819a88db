package app.attendance;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds an AttendanceTimingPresenter from three providers.
 */
public final class CalendarPresenterFactory implements Provider<AttendanceTimingPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> sessionProvider;
    public final Provider<CompositeDisposable> preferencesProvider;

    public CalendarPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> sessionProvider, Provider<CompositeDisposable> preferencesProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Each call queries every provider again and returns a new presenter.
     */
    @Override
    public AttendanceTimingPresenter get() {
        return newInstance(dataManagerProvider.get(), sessionProvider.get(), preferencesProvider.get());
    }

  public static CalendarPresenterFactory create(Provider<DataManager> dataManagerProvider, 
    Provider<SchedulerProvider> sessionProvider, Provider<CompositeDisposable> preferencesProvider) {
    return new CalendarPresenterFactory(
        dataManagerProvider, sessionProvider, preferencesProvider);
  }

  /**
   * The argument order must match the constructor: data manager, scheduler, then prefs.
   */
  public static AttendanceTimingPresenter newInstance(DataManager dataManager, 
      SchedulerProvider sessionStore, CompositeDisposable prefs) {
    return new AttendanceTimingPresenter(dataManager, sessionStore, prefs);
  }
}
