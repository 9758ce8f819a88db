package drasavex;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new BatchTabsPresenter on each get call, with the scheduler before the
 * disposable.
 */
public final class BatchTabsPresenterFactory implements Provider<BatchTabsPresenter> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> serviceProvider;

  public final Provider<CompositeDisposable> helperProvider;

  public BatchTabsPresenterFactory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> serviceProvider, Provider<CompositeDisposable> helperProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public BatchTabsPresenter get() {
    // Providers are resolved at call time, so every call yields a separate presenter.
    return newInstance(dataManagerProvider.get(), serviceProvider.get(), helperProvider.get());
  }

  public static BatchTabsPresenterFactory create(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> serviceProvider, Provider<CompositeDisposable> helperProvider) {
    return new BatchTabsPresenterFactory(dataManagerProvider, serviceProvider, helperProvider);
  }

  /**
   * Argument order is data manager, scheduler, then disposable, as the presenter constructor
   * requires.
   */
  public static BatchTabsPresenter newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new BatchTabsPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
