package app.posters;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

/**
 * Builds a DelegatingBasePresenter from four providers.
 */
public final class SessionPresenterFactory implements Provider<DelegatingBasePresenter> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<CompositeDisposable> prefsProvider;
    public final Provider<SchedulerProvider> sessionProvider;
    public final Provider<BaseView> baseProvider;

    public SessionPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> prefsProvider, Provider<SchedulerProvider> sessionProvider, Provider<BaseView> baseProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.prefsProvider = prefsProvider;
        this.sessionProvider = sessionProvider;
        this.baseProvider = baseProvider;
    }

    /**
     * Each call queries every provider again and returns a new presenter.
     */
    @Override
    public DelegatingBasePresenter get() {
        return newInstance(dataManagerProvider.get(), prefsProvider.get(), sessionProvider.get(), baseProvider.get());
    }

  public static SessionPresenterFactory create(Provider<DataManager> dataManagerProvider, 
    Provider<CompositeDisposable> prefsProvider, Provider<SchedulerProvider> sessionProvider, 
    Provider<BaseView> baseProvider) {
    return new SessionPresenterFactory(
        dataManagerProvider, prefsProvider, sessionProvider, baseProvider);
  }

  /**
   * The argument order is data manager, prefs, scheduler, then base view, and it must match the
   * constructor.
   */
  public static DelegatingBasePresenter newInstance(DataManager dataManager, 
      CompositeDisposable prefs, SchedulerProvider sessionStore, BaseView baseView) {
    return new DelegatingBasePresenter(dataManager, prefs, sessionStore, baseView);
  }
}
