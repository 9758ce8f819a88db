/*
 * Creates TopicsPresenterImpl instances from three providers held in public final fields. get
 * reads the data manager, scheduler and CompositeDisposable providers in that order and passes the
 * values to newInstance, which calls the presenter's @Inject constructor. create wraps this
 * class's constructor with the same argument order.
 */
package topics;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class TopicsPresenterFactory implements Provider {
  public final Provider<DataManager> managerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Argument order is data manager, scheduler, CompositeDisposable; newInstance uses the same order.
   */
  public TopicsPresenterFactory(Provider<DataManager> provider,
      Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
    managerProvider = provider;
    schedulerProvider = provider2;
    compositeDisposableProvider = provider3;
  }

  public static TopicsPresenterFactory create(Provider<DataManager> provider,
      Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
    return new TopicsPresenterFactory(provider, provider2, provider3);
  }

  public static TopicsPresenterImpl newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new TopicsPresenterImpl(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public TopicsPresenterImpl get() {
    // Every call asks the providers again rather than returning a presenter kept by this factory.
    return newInstance(managerProvider.get(), schedulerProvider.get(),
        compositeDisposableProvider.get());
  }
}
