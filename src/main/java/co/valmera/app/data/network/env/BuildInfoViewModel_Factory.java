/*
 * Builds BuildInfoViewModel instances for dependency injection. The four providers captured at
 * construction are queried on every get() call. Their results are passed in a fixed order to
 * newInstance, which invokes the view-model constructor. create is a static equivalent of the
 * constructor, and newInstance can also be called directly with dependencies that are already
 * resolved.
 */
package co.valmera.app.data.network.env;

import android.app.Application;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class BuildInfoViewModel_Factory implements Provider {
  private final Provider<BaseView> baseProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Application> applicationProvider;

  public BuildInfoViewModel_Factory(Provider<BaseView> baseProvider,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<Application> applicationProvider) {
    this.baseProvider = baseProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BuildInfoViewModel get() {
    // A new view model is made on each call. Whether the four dependencies are shared between
    // calls depends only on how the supplied providers behave.
    return newInstance(baseProvider.get(), dataManagerProvider.get(), schedulerProvider.get(), applicationProvider.get());
  }

  public static BuildInfoViewModel_Factory create(Provider<BaseView> baseProvider,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<Application> applicationProvider) {
    return new BuildInfoViewModel_Factory(baseProvider, dataManagerProvider, schedulerProvider, applicationProvider);
  }

  public static BuildInfoViewModel newInstance(BaseView base, DataManager dataManager,
      SchedulerProvider schedulerProvider, Application applicationContext) {
    return new BuildInfoViewModel(base, dataManager, schedulerProvider, applicationContext);
  }
}
