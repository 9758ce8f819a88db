/*
 * Dagger-style provider that builds a LiveSessionViewModel from five injected dependency
 * providers. The static create only wraps the providers in a new factory. Each get call pulls one
 * value from every provider in a fixed order and hands them to the static newInstance, which calls
 * the constructor. Because get always reaches new, every call yields a distinct view model;
 * whether the dependencies themselves are shared depends on the providers passed in.
 */
package app.di.providers;

import android.app.Application;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class PresenterFactory implements Provider<LiveSessionViewModel> {
  /**
   * The providers are held unresolved and queried only inside get, so each value is looked up when
   * a view model is built, not when the factory is made.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<DataManager> dataManagerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<BaseView> baseViewProvider;

  public PresenterFactory(Provider<Application> applicationProvider,
      Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<BaseView> baseViewProvider) {
    this.applicationProvider = applicationProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.baseViewProvider = baseViewProvider;
  }

  @Override
  public LiveSessionViewModel get() {
    return newInstance(applicationProvider.get(), dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get(), baseViewProvider.get());
  }

  public static PresenterFactory create(Provider<Application> applicationProvider,
      Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<BaseView> baseViewProvider) {
    return new PresenterFactory(applicationProvider, dataManagerProvider, compositeDisposableProvider, schedulerProvider, baseViewProvider);
  }

  public static LiveSessionViewModel newInstance(Application application, DataManager dataManager,
      CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider,
      BaseView baseView) {
    return new LiveSessionViewModel(application, dataManager, compositeDisposable, schedulerProvider, baseView);
  }
}
