/*
 * Provider of TransactionsPresenter assembled from a base view, a data manager, a composite
 * disposable and a scheduler provider, in that order. The base view comes first here, in the
 * fields, the constructor, create and newInstance alike. create and the constructor only store the
 * four providers. Each get resolves all four and passes them to newInstance, which builds a new
 * presenter per call.
 */
package wallet;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class TransactionsPresenterFactory implements Provider<TransactionsPresenter> {
  public final Provider<BaseView> baseViewProvider;

  public final Provider<DataManager> dataManagerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public TransactionsPresenterFactory(Provider<BaseView> baseViewProvider,
      Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.baseViewProvider = baseViewProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public TransactionsPresenter get() {
    // Each provider is read once per call, so repeated get calls receive different dependency
    // objects whenever the providers return fresh ones.
    return newInstance(baseViewProvider.get(), dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get());
  }

  public static TransactionsPresenterFactory create(Provider<BaseView> baseViewProvider,
      Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new TransactionsPresenterFactory(baseViewProvider, dataManagerProvider, compositeDisposableProvider, schedulerProvider);
  }

  /**
   * Direct construction path that takes resolved values in the same order as the fields.
   */
  public static TransactionsPresenter newInstance(BaseView baseView, DataManager dataManager,
      CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider) {
    return new TransactionsPresenter(baseView, dataManager, compositeDisposable, schedulerProvider);
  }
}
