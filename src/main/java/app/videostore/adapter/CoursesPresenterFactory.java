package app.videostore.adapter;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new CoursesPresenter on each get call, with the scheduler ahead of the disposable.
 */
public final class CoursesPresenterFactory implements Provider<OnlineCoursesPresenterImpl<CoursesListener>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> serviceProvider;

  public final Provider<CompositeDisposable> helperProvider;

  public CoursesPresenterFactory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> serviceProvider, Provider<CompositeDisposable> helperProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public OnlineCoursesPresenterImpl<CoursesListener> get() {
    // All three providers are resolved every time, and nothing is cached.
    return newInstance(dataManagerProvider.get(), serviceProvider.get(), helperProvider.get());
  }

  public static CoursesPresenterFactory create(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> serviceProvider, Provider<CompositeDisposable> helperProvider) {
    return new CoursesPresenterFactory(dataManagerProvider, serviceProvider, helperProvider);
  }

  /**
   * Parameter order is data manager, scheduler, then disposable, and it must match the presenter
   * constructor.
   */
  public static OnlineCoursesPresenterImpl<CoursesListener> newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new OnlineCoursesPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
  }
}
