package quarivex;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class ChaptersPresenterFactory implements Provider<ChaptersPresenterImpl> {

  public final Provider<co.valmera.app.data.DataManager> dataManagerProvider;

  /**
   * The names are swapped relative to the types: apiProvider supplies schedulers,
   * schedulerProvider supplies the disposable container.
   */
  public final Provider<schedulers.SchedulerProvider> apiProvider;

  public final Provider<CompositeDisposable> schedulerProvider;

  public ChaptersPresenterFactory(Provider<co.valmera.app.data.DataManager> dataManagerProvider,
			Provider<schedulers.SchedulerProvider> apiProvider,
			Provider<CompositeDisposable> schedulerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChaptersPresenterImpl get() {
    // The order must match newInstance: data manager, scheduler provider, then disposable
    // container.
    return newInstance(dataManagerProvider.get(), apiProvider.get(), schedulerProvider.get());
  }

  public static ChaptersPresenterFactory create(
      Provider<co.valmera.app.data.DataManager> dataManagerProvider,
			Provider<schedulers.SchedulerProvider> apiProvider,
			Provider<CompositeDisposable> schedulerProvider) {
    return new ChaptersPresenterFactory(dataManagerProvider, apiProvider, schedulerProvider);
  }

  public static ChaptersPresenterImpl newInstance(DataManager dataManager,
			SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new ChaptersPresenterImpl(dataManager, schedulerProvider, compositeDisposable);
  }
}
