package app.di.providers;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a new LiveClassSurveyViewModel on each get call and needs no Application, unlike the live
 * session factories.
 */
public final class ProviderFactory implements Provider<LiveClassSurveyViewModel> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<CompositeDisposable> serviceProvider;

  public final Provider<SchedulerProvider> helperProvider;

  public final Provider<BaseView> basePresenterProvider;

  public ProviderFactory(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> serviceProvider, Provider<SchedulerProvider> helperProvider,
      Provider<BaseView> basePresenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
    this.basePresenterProvider = basePresenterProvider;
  }

  @Override
  public LiveClassSurveyViewModel get() {
    // All four providers are resolved again on every call, so each returned view model gets
    // whatever those providers hand out at that moment.
    return newInstance(dataManagerProvider.get(), serviceProvider.get(), helperProvider.get(), basePresenterProvider.get());
  }

  public static ProviderFactory create(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> serviceProvider, Provider<SchedulerProvider> helperProvider,
      Provider<BaseView> basePresenterProvider) {
    return new ProviderFactory(dataManagerProvider, serviceProvider, helperProvider, basePresenterProvider);
  }

  /**
   * Parameter order is data manager, disposable, scheduler, then view, and it must stay in step
   * with the constructor.
   */
  public static LiveClassSurveyViewModel newInstance(DataManager dataManager,
      CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider,
      BaseView baseView) {
    return new LiveClassSurveyViewModel(dataManager, compositeDisposable, schedulerProvider, baseView);
  }
}
