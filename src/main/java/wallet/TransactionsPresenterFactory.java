package wallet;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Follows the same view-first order as WalletPresenterFactory, but produces TransactionsPresenter.
 */
public final class TransactionsPresenterFactory implements Provider<TransactionsPresenter> {
  public final Provider<BaseView> basePresenterProvider;

  public final Provider<DataManager> dataManagerProvider;

  public final Provider<CompositeDisposable> serviceProvider;

  public final Provider<SchedulerProvider> helperProvider;

  public TransactionsPresenterFactory(Provider<BaseView> basePresenterProvider,
      Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> serviceProvider,
      Provider<SchedulerProvider> helperProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public TransactionsPresenter get() {
    // All providers are resolved on every call, so the returned presenter is never shared through
    // this factory.
    return newInstance(basePresenterProvider.get(), dataManagerProvider.get(), serviceProvider.get(), helperProvider.get());
  }

  public static TransactionsPresenterFactory create(Provider<BaseView> basePresenterProvider,
      Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> serviceProvider,
      Provider<SchedulerProvider> helperProvider) {
    return new TransactionsPresenterFactory(basePresenterProvider, dataManagerProvider, serviceProvider, helperProvider);
  }

  /**
   * Order is view, data manager, disposable, then scheduler, and it must stay aligned with the
   * presenter constructor.
   */
  public static TransactionsPresenter newInstance(BaseView baseView, DataManager dataManager,
      CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider) {
    return new TransactionsPresenter(baseView, dataManager, compositeDisposable, schedulerProvider);
  }
}
