/*
 * Provider that builds a LiveClassSurveyViewModel from four dependency providers: data manager,
 * composite disposable, scheduler provider and base view. The static create only stores the
 * providers. get resolves each one in that order and passes the results to newInstance, which
 * invokes the constructor, so every get call returns a new view model.
 */
package app.di.providers;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class ProviderFactory implements Provider<LiveClassSurveyViewModel> {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<BaseView> baseViewProvider;

  public ProviderFactory(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<BaseView> baseViewProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.baseViewProvider = baseViewProvider;
  }

  @Override
  public LiveClassSurveyViewModel get() {
    // The providers are resolved left to right on every call; nothing is cached in this class.
    return newInstance(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get(), baseViewProvider.get());
  }

  public static ProviderFactory create(Provider<DataManager> dataManagerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<BaseView> baseViewProvider) {
    return new ProviderFactory(dataManagerProvider, compositeDisposableProvider, schedulerProvider, baseViewProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, without touching
   * the providers; the argument order matches the constructor.
   */
  public static LiveClassSurveyViewModel newInstance(DataManager dataManager,
      CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider,
      BaseView baseView) {
    return new LiveClassSurveyViewModel(dataManager, compositeDisposable, schedulerProvider, baseView);
  }
}
