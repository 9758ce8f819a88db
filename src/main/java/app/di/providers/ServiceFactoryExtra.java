/*
 * Provider of JoinSessionViewModel that depends on a data manager, a composite disposable, a
 * scheduler provider and a base view, each supplied through its own provider. create and the
 * constructor only store these. get resolves all four, in that order, on every call and hands them
 * to newInstance, so every call produces a separate view model instance.
 */
package app.di.providers;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class ServiceFactoryExtra implements Provider<JoinSessionViewModel> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<BaseView> baseViewProvider;

  public ServiceFactoryExtra(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<BaseView> baseViewProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.baseViewProvider = baseViewProvider;
  }

  @Override
  public JoinSessionViewModel get() {
    // Each call queries all four providers again, so a provider that returns fresh objects gives
    // each view model its own disposable and view.
    return newInstance(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get(), baseViewProvider.get());
  }

  public static ServiceFactoryExtra create(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<BaseView> baseViewProvider) {
    return new ServiceFactoryExtra(dataManagerProvider, compositeDisposableProvider, schedulerProvider, baseViewProvider);
  }

  public static JoinSessionViewModel newInstance(DataManager dataManager,
      CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider,
      BaseView baseView) {
    return new JoinSessionViewModel(dataManager, compositeDisposable, schedulerProvider, baseView);
  }
}
