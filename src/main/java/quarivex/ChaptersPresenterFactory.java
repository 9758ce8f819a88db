/*
 * Builds a ChaptersPresenterImpl from three providers: the data manager, the scheduler provider
 * and the disposable container. Each get call pulls one value from every provider and passes them
 * to newInstance. So each call constructs a new presenter, while whether its dependencies are
 * shared is up to the providers.
 */
package quarivex;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class ChaptersPresenterFactory implements Provider<ChaptersPresenterImpl> {

  public final Provider<co.valmera.app.data.DataManager> dataManagerProvider;

  public final Provider<schedulers.SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public ChaptersPresenterFactory(Provider<co.valmera.app.data.DataManager> dataManagerProvider,
			Provider<schedulers.SchedulerProvider> schedulerProvider,
			Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ChaptersPresenterImpl get() {
    // The arguments follow the presenter constructor's order: data manager, schedulers,
    // disposables.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  /**
   * Static shortcut for the constructor; it only stores the providers and calls none of them.
   */
  public static ChaptersPresenterFactory create(
      Provider<co.valmera.app.data.DataManager> dataManagerProvider,
			Provider<schedulers.SchedulerProvider> schedulerProvider,
			Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ChaptersPresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Builds a presenter from values already in hand, skipping the providers.
   */
  public static ChaptersPresenterImpl newInstance(DataManager dataManager,
			SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new ChaptersPresenterImpl(dataManager, schedulerProvider, compositeDisposable);
  }
}
