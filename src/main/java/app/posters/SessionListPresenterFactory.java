package app.posters;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

/**
 * Builds a PosterViewModel from four providers.
 */
public final class SessionListPresenterFactory implements Provider<PosterViewModel> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<CompositeDisposable> preferencesProvider;
    public final Provider<SchedulerProvider> sessionProvider;
    public final Provider<BaseView> baseProvider;

    public SessionListPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> preferencesProvider, Provider<SchedulerProvider> sessionProvider, Provider<BaseView> baseProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
        this.baseProvider = baseProvider;
    }

    /**
     * Each call queries every provider again and returns a new view model.
     */
    @Override
    public PosterViewModel get() {
        return newInstance(dataManagerProvider.get(), preferencesProvider.get(), sessionProvider.get(), baseProvider.get());
    }

  public static SessionListPresenterFactory create(Provider<DataManager> dataManagerProvider, 
    Provider<CompositeDisposable> preferencesProvider, Provider<SchedulerProvider> sessionProvider, 
    Provider<BaseView> baseProvider) {
    return new SessionListPresenterFactory(
        dataManagerProvider, preferencesProvider, sessionProvider, baseProvider);
  }

  /**
   * The argument order is data manager, prefs, scheduler, then view, and it must match the
   * PosterViewModel constructor.
   */
  public static PosterViewModel newInstance(DataManager dataManager, CompositeDisposable prefs, 
      SchedulerProvider sessionStore, BaseView view) {
    return new PosterViewModel(dataManager, prefs, sessionStore, view);
  }
}
