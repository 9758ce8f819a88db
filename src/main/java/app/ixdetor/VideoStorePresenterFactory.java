package app.ixdetor;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

/**
 * Builds a new VideoStorePresenter on every get(); no instance is cached.
 */
public final class VideoStorePresenterFactory implements Provider<CoursePlanPresenter> {

  public final Provider<co.valmera.app.data.DataManager> dataManagerProvider;

  /**
   * The field names are swapped relative to their types: apiProvider supplies schedulers,
   * schedulerProvider supplies the disposable container.
   */
  public final Provider<schedulers.SchedulerProvider> apiProvider;

  public final Provider<CompositeDisposable> schedulerProvider;

  public VideoStorePresenterFactory(Provider<co.valmera.app.data.DataManager> dataManagerProvider,
			Provider<schedulers.SchedulerProvider> apiProvider,
			Provider<CompositeDisposable> schedulerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CoursePlanPresenter get() {
    // Order matters because newInstance takes the data manager, the scheduler provider, then the
    // disposable container.
    return newInstance(dataManagerProvider.get(), apiProvider.get(), schedulerProvider.get());
  }

  public static VideoStorePresenterFactory create(
      Provider<co.valmera.app.data.DataManager> dataManagerProvider,
			Provider<schedulers.SchedulerProvider> apiProvider,
			Provider<CompositeDisposable> schedulerProvider) {
    return new VideoStorePresenterFactory(dataManagerProvider, apiProvider, schedulerProvider);
  }

  public static CoursePlanPresenter newInstance(co.valmera.app.data.DataManager dataManager,
			SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new CoursePlanPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
