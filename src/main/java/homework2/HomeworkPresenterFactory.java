package homework2;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import zt.a_2;

/**
 * Each get() builds a new HomeworkPresenter.
 */
public final class HomeworkPresenterFactory implements Provider {
  public final Provider<DataManager> managerProvider;

  public final Provider<SchedulerProvider> firstProvider;

  public final Provider<a_2> secondProvider;

  /**
   * Argument order is data manager, scheduler, a_2; newInstance uses the same order.
   */
  public HomeworkPresenterFactory(Provider<DataManager> provider,
      Provider<SchedulerProvider> provider2, Provider<a_2> provider3) {
    managerProvider = provider;
    firstProvider = provider2;
    secondProvider = provider3;
  }

  public static HomeworkPresenterFactory create(Provider<DataManager> provider,
      Provider<SchedulerProvider> provider2, Provider<a_2> provider3) {
    return new HomeworkPresenterFactory(provider, provider2, provider3);
  }

  /**
   * Builds the presenter directly from ready values, without going through the providers.
   */
  public static HomeworkPresenter newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, a_2 compositeDisposable) {
    return new HomeworkPresenter(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public HomeworkPresenter get() {
    return newInstance(managerProvider.get(), firstProvider.get(),
        (a_2) secondProvider.get());
  }
}
