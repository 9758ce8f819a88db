package app.attendance;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import zt.a_2;

/**
 * Builds an AttendanceTimingPresenter from three providers.
 */
public final class CalendarPresenterFactory implements Provider<AttendanceTimingPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> sessionProvider;
    public final Provider<a_2> preferencesProvider;

    public CalendarPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> sessionProvider, Provider<a_2> preferencesProvider) {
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
    Provider<SchedulerProvider> sessionProvider, Provider<a_2> preferencesProvider) {
    return new CalendarPresenterFactory(
        dataManagerProvider, sessionProvider, preferencesProvider);
  }

  /**
   * The argument order must match the constructor: data manager, scheduler, then prefs.
   */
  public static AttendanceTimingPresenter newInstance(DataManager dataManager, 
      SchedulerProvider sessionStore, a_2 prefs) {
    return new AttendanceTimingPresenter(dataManager, sessionStore, prefs);
  }
}
