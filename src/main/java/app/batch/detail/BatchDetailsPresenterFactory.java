package app.batch.detail;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

/**
 * Builds a new BatchDetailPresenter on every get() from the three providers.
 */
public final class BatchDetailsPresenterFactory implements Provider<app.batch.detail.BatchDetailPresenter> {

  public final Provider<co.valmera.app.data.DataManager> dataManagerProvider;

  /**
   * The field names are swapped relative to their types: apiProvider holds schedulers,
   * schedulerProvider holds disposables.
   */
  public final Provider<schedulers.SchedulerProvider> apiProvider;

  public final Provider<CompositeDisposable> schedulerProvider;

  public BatchDetailsPresenterFactory(Provider<co.valmera.app.data.DataManager> dataManagerProvider,
			Provider<schedulers.SchedulerProvider> apiProvider,
			Provider<CompositeDisposable> schedulerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public BatchDetailPresenter get() {
    // Keep this order in line with newInstance: data manager, scheduler provider, then disposable
    // container.
    return newInstance(dataManagerProvider.get(), apiProvider.get(), schedulerProvider.get());
  }

  public static BatchDetailsPresenterFactory create(
      Provider<co.valmera.app.data.DataManager> dataManagerProvider,
			Provider<schedulers.SchedulerProvider> apiProvider,
			Provider<CompositeDisposable> schedulerProvider) {
    return new BatchDetailsPresenterFactory(dataManagerProvider, apiProvider, schedulerProvider);
  }

  public static BatchDetailPresenter newInstance(co.valmera.app.data.DataManager dataManager,
			SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new BatchDetailPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
