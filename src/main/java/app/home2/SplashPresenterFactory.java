package app.home2;

import android.app.Application;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a HomePresenter from five providers.
 */
public final class SplashPresenterFactory implements Provider<HomePresenter> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<CompositeDisposable> preferencesProvider;
    public final Provider<SchedulerProvider> sessionProvider;
    public final Provider<BaseView> baseProvider;
    public final Provider<Application> applicationProvider;

    public SplashPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> preferencesProvider, Provider<SchedulerProvider> sessionProvider, Provider<BaseView> baseProvider, Provider<Application> applicationProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.preferencesProvider = preferencesProvider;
        this.sessionProvider = sessionProvider;
        this.baseProvider = baseProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Every call queries all five providers and returns a new presenter.
     */
    @Override
    public HomePresenter get() {
        return newInstance(dataManagerProvider.get(), preferencesProvider.get(), sessionProvider.get(), baseProvider.get(), applicationProvider.get());
    }

  public static SplashPresenterFactory create(Provider<DataManager> dataManagerProvider, 
    Provider<CompositeDisposable> preferencesProvider, Provider<SchedulerProvider> sessionProvider, 
    Provider<BaseView> baseProvider, Provider<Application> applicationProvider) {
    return new SplashPresenterFactory(
        dataManagerProvider, preferencesProvider, sessionProvider, baseProvider, applicationProvider);
  }

  /**
   * Here prefs comes second and the scheduler third, unlike the three-argument factories. Swapping
   * the order here must match the HomePresenter constructor.
   */
  public static HomePresenter newInstance(DataManager dataManager, CompositeDisposable prefs, 
      SchedulerProvider sessionStore, BaseView baseView, Application application) {
    return new HomePresenter(dataManager, prefs, sessionStore, baseView, application);
  }
}
