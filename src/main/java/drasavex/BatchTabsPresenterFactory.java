/*
 * Supplies BatchTabsPresenter instances from a data manager, a scheduler provider and a composite
 * disposable. The providers are stored as given by create or the constructor and are not consulted
 * until get. get resolves each provider once per call and passes the three values to newInstance.
 * newInstance can also be called on its own with dependencies that are already resolved.
 */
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

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public BatchTabsPresenterFactory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public BatchTabsPresenter get() {
    // Because get always ends in a constructor call, a caller that needs one shared presenter must
    // cache or scope it outside this class.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static BatchTabsPresenterFactory create(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new BatchTabsPresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static BatchTabsPresenter newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new BatchTabsPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
