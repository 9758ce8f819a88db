/*
 * Builds HomePresenter instances from five providers: data manager, CompositeDisposable, scheduler
 * provider, a BaseView and the Android Application. Construction only stores the providers. Each
 * get() call reads all five once, in that order, and passes them to newInstance, which calls the
 * HomePresenter constructor in the same order, so every call returns a new presenter.
 */
package app.home2;

import android.app.Application;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class SplashPresenterFactory implements Provider<HomePresenter> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    /**
     * The view is resolved through a provider as well, so a presenter receives whatever BaseView
     * the provider yields at the time get() is called.
     */
    public final Provider<BaseView> baseProvider;
    public final Provider<Application> applicationProvider;

    public SplashPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, Provider<BaseView> baseProvider, Provider<Application> applicationProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
        this.schedulerProvider = schedulerProvider;
        this.baseProvider = baseProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public HomePresenter get() {
        // A failure in any provider stops here before HomePresenter is constructed. The values are
        // not kept, so a second get() call asks all five providers again.
        return newInstance(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get(), baseProvider.get(), applicationProvider.get());
    }

  public static SplashPresenterFactory create(Provider<DataManager> dataManagerProvider, 
    Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider, 
    Provider<BaseView> baseProvider, Provider<Application> applicationProvider) {
    return new SplashPresenterFactory(
        dataManagerProvider, compositeDisposableProvider, schedulerProvider, baseProvider, applicationProvider);
  }

  /**
   * Here CompositeDisposable comes second and the scheduler third, unlike the three-argument factories. Swapping
   * the order here must match the HomePresenter constructor.
   */
  public static HomePresenter newInstance(DataManager dataManager, CompositeDisposable compositeDisposable, 
      SchedulerProvider schedulerProvider, BaseView baseView, Application application) {
    return new HomePresenter(dataManager, compositeDisposable, schedulerProvider, baseView, application);
  }
}
