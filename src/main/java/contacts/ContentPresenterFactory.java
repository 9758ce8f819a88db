package contacts;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

/**
 * Builds an AddContactsViewModel with four dependencies, including a BaseView.
 */
public final class ContentPresenterFactory implements Provider<AddContactsViewModel> {

  public final Provider<co.valmera.app.data.DataManager> dataManagerProvider;

  /**
   * Here apiProvider holds the disposable container and comes second, unlike the presenter
   * factories, where the scheduler provider comes second.
   */
  public final Provider<io.reactivex.disposables.CompositeDisposable> apiProvider;

  public final Provider<schedulers.SchedulerProvider> schedulerProvider;

  public final Provider<co.valmera.app.ui.base.BaseView> presenterProvider;

  public ContentPresenterFactory(Provider<co.valmera.app.data.DataManager> dataManagerProvider,
			Provider<io.reactivex.disposables.CompositeDisposable> apiProvider,
			Provider<schedulers.SchedulerProvider> schedulerProvider,
			Provider<co.valmera.app.ui.base.BaseView> presenterProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.apiProvider = apiProvider;
    this.schedulerProvider = schedulerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AddContactsViewModel get() {
    // The order is disposable container before scheduler provider, matching the
    // AddContactsViewModel constructor.
    return newInstance(dataManagerProvider.get(), apiProvider.get(), schedulerProvider.get(), presenterProvider.get());
  }

  public static ContentPresenterFactory create(
      Provider<co.valmera.app.data.DataManager> dataManagerProvider,
			Provider<io.reactivex.disposables.CompositeDisposable> apiProvider,
			Provider<schedulers.SchedulerProvider> schedulerProvider,
			Provider<co.valmera.app.ui.base.BaseView> presenterProvider) {
    return new ContentPresenterFactory(dataManagerProvider, apiProvider, schedulerProvider, presenterProvider);
  }

  /**
   * Parameter order differs from the other factories, so swapping the middle two would not
   * compile.
   */
  public static AddContactsViewModel newInstance(DataManager dataManager,
			CompositeDisposable apiProvider, SchedulerProvider schedulerProvider,
			BaseView presenter) {
    return new AddContactsViewModel(dataManager, apiProvider, schedulerProvider, presenter);
  }
}
