/*
 * Builds LiveSessionViewModel2 instances from five dependency providers: application, data
 * manager, composite disposable, scheduler provider and base view. The static create only wraps
 * the providers in a new factory, and nothing is resolved until get. get reads each provider once,
 * in that order, and passes the values to newInstance. newInstance calls the constructor directly,
 * so each get returns a new view model and the factory keeps no instance between calls.
 */
package app.di.providers;

import android.app.Application;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class ServiceFactoryWithHelper implements Provider<LiveSessionViewModel2> {
  public final Provider<Application> applicationProvider;

  public final Provider<DataManager> dataManagerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<BaseView> baseViewProvider;

  public ServiceFactoryWithHelper(Provider<Application> applicationProvider,
      Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<BaseView> baseViewProvider) {
    this.applicationProvider = applicationProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.baseViewProvider = baseViewProvider;
  }

  @Override
  public LiveSessionViewModel2 get() {
    return newInstance(applicationProvider.get(), dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get(), baseViewProvider.get());
  }

  public static ServiceFactoryWithHelper create(Provider<Application> applicationProvider,
      Provider<DataManager> dataManagerProvider, Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<BaseView> baseViewProvider) {
    return new ServiceFactoryWithHelper(applicationProvider, dataManagerProvider, compositeDisposableProvider, schedulerProvider, baseViewProvider);
  }

  /**
   * Constructs the view model without providers, for callers that already hold resolved
   * dependencies. Parameters follow the constructor order, with the application first and the base
   * view last.
   */
  public static LiveSessionViewModel2 newInstance(Application application,
      DataManager dataManager, CompositeDisposable compositeDisposable,
      SchedulerProvider schedulerProvider, BaseView baseView) {
    return new LiveSessionViewModel2(application, dataManager, compositeDisposable, schedulerProvider, baseView);
  }
}
