/*
 * Creates HomeworkPresenter instances from three providers kept in public final fields. get reads
 * the data manager, scheduler and CompositeDisposable providers in that order and hands them to
 * newInstance, which calls the presenter's constructor. create only wraps this class's
 * constructor, and newInstance can be called without providers when the values are at hand.
 */
package homework2;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class HomeworkPresenterFactory implements Provider {
  public final Provider<DataManager> managerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  /**
   * Argument order is data manager, scheduler, CompositeDisposable; newInstance uses the same order.
   */
  public HomeworkPresenterFactory(Provider<DataManager> provider,
      Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
    managerProvider = provider;
    schedulerProvider = provider2;
    compositeDisposableProvider = provider3;
  }

  public static HomeworkPresenterFactory create(Provider<DataManager> provider,
      Provider<SchedulerProvider> provider2, Provider<CompositeDisposable> provider3) {
    return new HomeworkPresenterFactory(provider, provider2, provider3);
  }

  public static HomeworkPresenter newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new HomeworkPresenter(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public HomeworkPresenter get() {
    // Providers are read again on every call, so each presenter gets whatever its providers return
    // at that moment.
    return newInstance(managerProvider.get(), schedulerProvider.get(),
        compositeDisposableProvider.get());
  }
}
