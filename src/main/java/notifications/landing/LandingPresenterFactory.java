/*
 * Provider of LandingScreenPresenterImpl built from three dependency providers: data manager,
 * scheduler provider and composite disposable. create only wraps them in a new factory. get
 * resolves them in that order every time and passes them to newInstance, which calls the
 * constructor, so no presenter is kept between calls.
 */
package notifications.landing;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class LandingPresenterFactory implements Provider<LandingScreenPresenterImpl> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public LandingPresenterFactory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public LandingScreenPresenterImpl get() {
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static LandingPresenterFactory create(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new LandingPresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * Can be used without the factory when the three dependencies are already at hand; the argument
   * order matches the constructor.
   */
  public static LandingScreenPresenterImpl newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new LandingScreenPresenterImpl(dataManager, schedulerProvider, compositeDisposable);
  }
}
