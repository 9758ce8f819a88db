/*
 * Provider for HmsParticipantSearchViewModel, built from an application, a data manager and a base
 * view. create stores the three providers. Each get call resolves them in that order and passes
 * them through newInstance to the constructor, so each call returns a new instance.
 */
package app.di.providers;

import android.app.Application;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

public final class ServiceFactory implements Provider<HmsParticipantSearchViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<DataManager> dataManagerProvider;

  public final Provider<BaseView> baseViewProvider;

  public ServiceFactory(Provider<Application> applicationProvider,
      Provider<DataManager> dataManagerProvider, Provider<BaseView> baseViewProvider) {
    this.applicationProvider = applicationProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.baseViewProvider = baseViewProvider;
  }

  @Override
  public HmsParticipantSearchViewModel get() {
    // There is no caching here; any reuse must come from the providers themselves or from the
    // caller.
    return newInstance(applicationProvider.get(), dataManagerProvider.get(), baseViewProvider.get());
  }

  public static ServiceFactory create(Provider<Application> applicationProvider,
      Provider<DataManager> dataManagerProvider, Provider<BaseView> baseViewProvider) {
    return new ServiceFactory(applicationProvider, dataManagerProvider, baseViewProvider);
  }

  public static HmsParticipantSearchViewModel newInstance(Application application,
      DataManager dataManager, BaseView baseView) {
    return new HmsParticipantSearchViewModel(application, dataManager, baseView);
  }
}
