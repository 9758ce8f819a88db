package app.di.providers;

import android.app.Application;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

/**
 * Builds a new HmsParticipantSearchViewModel on each get call, with no disposable or scheduler
 * dependencies.
 */
public final class ServiceFactory implements Provider<HmsParticipantSearchViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<DataManager> dataManagerProvider;

  public final Provider<BaseView> basePresenterProvider;

  public ServiceFactory(Provider<Application> applicationProvider,
      Provider<DataManager> dataManagerProvider, Provider<BaseView> basePresenterProvider) {
    this.applicationProvider = applicationProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.basePresenterProvider = basePresenterProvider;
  }

  @Override
  public HmsParticipantSearchViewModel get() {
    // Providers are resolved on every call, and this factory keeps no instance of its own.
    return newInstance(applicationProvider.get(), dataManagerProvider.get(), basePresenterProvider.get());
  }

  public static ServiceFactory create(Provider<Application> applicationProvider,
      Provider<DataManager> dataManagerProvider, Provider<BaseView> basePresenterProvider) {
    return new ServiceFactory(applicationProvider, dataManagerProvider, basePresenterProvider);
  }

  /**
   * Takes the application first and the view last, matching the constructor.
   */
  public static HmsParticipantSearchViewModel newInstance(Application application,
      DataManager dataManager, BaseView baseView) {
    return new HmsParticipantSearchViewModel(application, dataManager, baseView);
  }
}
