/*
 * Supplies RoomParticipantSearchViewModel instances from three dependency providers: application,
 * data manager and base view. The providers are kept as given by create or the constructor. get
 * resolves them in that order on each call and forwards them to newInstance, which constructs a
 * new view model every time.
 */
package app.di.providers;

import android.app.Application;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

public final class ServiceFactoryBasic implements Provider<RoomParticipantSearchViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<DataManager> dataManagerProvider;

  public final Provider<BaseView> baseViewProvider;

  public ServiceFactoryBasic(Provider<Application> applicationProvider,
      Provider<DataManager> dataManagerProvider, Provider<BaseView> baseViewProvider) {
    this.applicationProvider = applicationProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.baseViewProvider = baseViewProvider;
  }

  @Override
  public RoomParticipantSearchViewModel get() {
    return newInstance(applicationProvider.get(), dataManagerProvider.get(), baseViewProvider.get());
  }

  public static ServiceFactoryBasic create(Provider<Application> applicationProvider,
      Provider<DataManager> dataManagerProvider, Provider<BaseView> baseViewProvider) {
    return new ServiceFactoryBasic(applicationProvider, dataManagerProvider, baseViewProvider);
  }

  /**
   * Static path for constructing the view model from already resolved values; it needs no provider
   * instances.
   */
  public static RoomParticipantSearchViewModel newInstance(Application application,
      DataManager dataManager, BaseView baseView) {
    return new RoomParticipantSearchViewModel(application, dataManager, baseView);
  }
}
