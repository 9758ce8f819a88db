/*
 * Provider of OnlineCoursesPresenterImpl typed to CoursesListener, assembled from a data manager,
 * a scheduler provider and a composite disposable. create and the constructor only keep the three
 * providers. get resolves them in that order on each call and passes them to newInstance.
 * newInstance uses the diamond operator, so the type argument comes from its declared return type,
 * and each call yields a new presenter.
 */
package app.videostore.adapter;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class CoursesPresenterFactory implements Provider<OnlineCoursesPresenterImpl<CoursesListener>> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public CoursesPresenterFactory(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public OnlineCoursesPresenterImpl<CoursesListener> get() {
    // Here the scheduler comes before the disposable, which differs from several of the view model
    // factories.
    return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
  }

  public static CoursesPresenterFactory create(Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CoursesPresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  public static OnlineCoursesPresenterImpl<CoursesListener> newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new OnlineCoursesPresenterImpl<>(dataManager, schedulerProvider, compositeDisposable);
  }
}
