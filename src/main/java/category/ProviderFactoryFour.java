/*
 * Creates CategoryViewModel instances from four providers kept in public final fields. get reads
 * the data manager, CompositeDisposable, scheduler and view providers in that order and passes
 * them to newInstance, which calls the view model's constructor with the same order. create wraps
 * this class's constructor; newInstance can be called directly when the four values are already in
 * hand.
 */
package category;

import io.reactivex.disposables.CompositeDisposable;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class ProviderFactoryFour implements Provider {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<CompositeDisposable> compositeDisposableProvider;

  public final Provider<SchedulerProvider> schedulerProvider;

  public final Provider<BaseView> viewProvider;

  /**
   * Argument order is data manager, CompositeDisposable, scheduler, view; create and newInstance use the same
   * order.
   */
  public ProviderFactoryFour(Provider<DataManager> provider,
      Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3,
      Provider<BaseView> provider4) {
    dataManagerProvider = provider;
    compositeDisposableProvider = provider2;
    schedulerProvider = provider3;
    viewProvider = provider4;
  }

  public static ProviderFactoryFour create(Provider<DataManager> provider,
      Provider<CompositeDisposable> provider2, Provider<SchedulerProvider> provider3,
      Provider<BaseView> provider4) {
    return new ProviderFactoryFour(provider, provider2, provider3, provider4);
  }

  public static CategoryViewModel newInstance(DataManager dataManager,
      CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider,
      BaseView baseView) {
    return new CategoryViewModel(dataManager, compositeDisposable, schedulerProvider, baseView);
  }

  @Override
  public CategoryViewModel get() {
    // The disposable comes before the scheduler here, unlike the three-provider presenter
    // factories; since their types differ, a mismatched order fails to compile.
    return newInstance(dataManagerProvider.get(),
        compositeDisposableProvider.get(), schedulerProvider.get(),
        viewProvider.get());
  }
}
