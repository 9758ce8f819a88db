/*
 * Provider of WalletViewModel built from four providers: base view, data manager, composite
 * disposable and scheduler provider, in constructor order. create and the constructor keep the
 * providers unresolved. get reads each provider once per call and forwards the values through
 * newInstance, so every call returns a new WalletViewModel of the type WalletActivityInjector
 * accepts.
 */
package wallet;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class WalletPresenterFactory implements Provider<WalletViewModel> {
  public final Provider<BaseView> baseViewProvider;

  public final Provider<DataManager> dataManagerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public WalletPresenterFactory(Provider<BaseView> baseViewProvider,
      Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.baseViewProvider = baseViewProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public WalletViewModel get() {
    return newInstance(baseViewProvider.get(), dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get());
  }

  public static WalletPresenterFactory create(Provider<BaseView> baseViewProvider,
      Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new WalletPresenterFactory(baseViewProvider, dataManagerProvider, compositeDisposableProvider, schedulerProvider);
  }

  /**
   * Static construction path for callers that hold resolved dependencies. It never touches the
   * provider fields, so it works without a factory instance.
   */
  public static WalletViewModel newInstance(BaseView baseView, DataManager dataManager,
      CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider) {
    return new WalletViewModel(baseView, dataManager, compositeDisposable, schedulerProvider);
  }
}
