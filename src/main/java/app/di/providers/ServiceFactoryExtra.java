package app.di.providers;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new JoinSessionViewModel on each get call, and like ProviderFactory it takes no
 * Application.
 */
public final class ServiceFactoryExtra implements Provider<JoinSessionViewModel> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<CompositeDisposable> serviceProvider;

  public final Provider<SchedulerProvider> helperProvider;

  public final Provider<BaseView> basePresenterProvider;

  public ServiceFactoryExtra(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> serviceProvider, Provider<SchedulerProvider> helperProvider,
      Provider<BaseView> basePresenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
    this.basePresenterProvider = basePresenterProvider;
  }

  @Override
  public JoinSessionViewModel get() {
    // All providers are consulted on every call, and no instance is cached here.
    return newInstance(dataManagerProvider.get(), serviceProvider.get(), helperProvider.get(), basePresenterProvider.get());
  }

  public static ServiceFactoryExtra create(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> serviceProvider, Provider<SchedulerProvider> helperProvider,
      Provider<BaseView> basePresenterProvider) {
    return new ServiceFactoryExtra(dataManagerProvider, serviceProvider, helperProvider, basePresenterProvider);
  }

  /**
   * Argument order is data manager, disposable, scheduler, then view, and it must match the
   * constructor.
   */
  public static JoinSessionViewModel newInstance(DataManager dataManager,
      CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider,
      BaseView baseView) {
    return new JoinSessionViewModel(dataManager, compositeDisposable, schedulerProvider, baseView);
  }
}
