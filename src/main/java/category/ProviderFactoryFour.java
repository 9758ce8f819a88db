package category;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import zt.a_2;

/**
 * Each get() builds a new CategoryViewModel from the four providers.
 */
public final class ProviderFactoryFour implements Provider {
  public final Provider<DataManager> dataManagerProvider;

  public final Provider<a_2> firstProvider;

  public final Provider<SchedulerProvider> secondProvider;

  public final Provider<BaseView> viewProvider;

  /**
   * Argument order is data manager, a_2, scheduler, view; create and newInstance use the same
   * order.
   */
  public ProviderFactoryFour(Provider<DataManager> provider,
      Provider<a_2> provider2, Provider<SchedulerProvider> provider3,
      Provider<BaseView> provider4) {
    dataManagerProvider = provider;
    firstProvider = provider2;
    secondProvider = provider3;
    viewProvider = provider4;
  }

  public static ProviderFactoryFour create(Provider<DataManager> provider,
      Provider<a_2> provider2, Provider<SchedulerProvider> provider3,
      Provider<BaseView> provider4) {
    return new ProviderFactoryFour(provider, provider2, provider3, provider4);
  }

  /**
   * Builds the view model directly from ready values, without going through the providers.
   */
  public static CategoryViewModel newInstance(DataManager dataManager,
      a_2 compositeDisposable, SchedulerProvider schedulerProvider,
      BaseView baseView) {
    return new CategoryViewModel(dataManager, compositeDisposable, schedulerProvider, baseView);
  }

  @Override
  public CategoryViewModel get() {
    return newInstance((DataManager) dataManagerProvider.get(),
        (a_2) firstProvider.get(), (SchedulerProvider) secondProvider.get(),
        viewProvider.get());
  }
}
