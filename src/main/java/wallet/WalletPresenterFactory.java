package wallet;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Unlike the other factories, the view comes first here, followed by the data manager, the
 * disposable and the scheduler.
 */
public final class WalletPresenterFactory implements Provider<WalletViewModel> {
  public final Provider<BaseView> basePresenterProvider;

  public final Provider<DataManager> dataManagerProvider;

  public final Provider<CompositeDisposable> serviceProvider;

  public final Provider<SchedulerProvider> helperProvider;

  public WalletPresenterFactory(Provider<BaseView> basePresenterProvider,
      Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> serviceProvider,
      Provider<SchedulerProvider> helperProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public WalletViewModel get() {
    // Each call resolves the four providers and returns a new WalletViewModel, with no caching.
    return newInstance(basePresenterProvider.get(), dataManagerProvider.get(), serviceProvider.get(), helperProvider.get());
  }

  public static WalletPresenterFactory create(Provider<BaseView> basePresenterProvider,
      Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> serviceProvider,
      Provider<SchedulerProvider> helperProvider) {
    return new WalletPresenterFactory(basePresenterProvider, dataManagerProvider, serviceProvider, helperProvider);
  }

  /**
   * Parameter order must match the WalletViewModel constructor, with the view first and the
   * scheduler last.
   */
  public static WalletViewModel newInstance(BaseView baseView, DataManager dataManager,
      CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider) {
    return new WalletViewModel(baseView, dataManager, compositeDisposable, schedulerProvider);
  }
}
