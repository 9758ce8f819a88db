/*
 * Builds an AddContactsViewModel from four providers: the data manager, the disposable container,
 * the scheduler provider and a BaseView. Each get call pulls one value from every provider and
 * passes them to newInstance. So every call constructs a new view model, which receives its view
 * as a constructor argument.
 */
package contacts;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class ContentPresenterFactory implements Provider<AddContactsViewModel> {

  public final Provider<co.valmera.app.data.DataManager> dataManagerProvider;

  /**
   * Here compositeDisposableProvider holds the disposable container and comes second, unlike the presenter
   * factories, where the scheduler provider comes second.
   */
  public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  public final Provider<schedulers.SchedulerProvider> schedulerProvider;

  /**
   * Supplies the view passed as the view model's fourth constructor argument.
   */
  public final Provider<co.valmera.app.ui.base.BaseView> baseViewProvider;

  public ContentPresenterFactory(Provider<co.valmera.app.data.DataManager> dataManagerProvider,
			Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
			Provider<schedulers.SchedulerProvider> schedulerProvider,
			Provider<co.valmera.app.ui.base.BaseView> baseViewProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.schedulerProvider = schedulerProvider;
    this.baseViewProvider = baseViewProvider;
  }

  @Override
  public AddContactsViewModel get() {
    // The arguments follow the constructor order: data manager, disposables, schedulers, view.
    // Swapping the middle two would not compile, since their types differ.
    return newInstance(dataManagerProvider.get(), compositeDisposableProvider.get(), schedulerProvider.get(), baseViewProvider.get());
  }

  /**
   * Static shortcut for the constructor; it only stores the providers and calls none of them.
   */
  public static ContentPresenterFactory create(
      Provider<co.valmera.app.data.DataManager> dataManagerProvider,
			Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider,
			Provider<schedulers.SchedulerProvider> schedulerProvider,
			Provider<co.valmera.app.ui.base.BaseView> baseViewProvider) {
    return new ContentPresenterFactory(dataManagerProvider, compositeDisposableProvider, schedulerProvider, baseViewProvider);
  }

  /**
   * Builds the view model from values already in hand, skipping the providers.
   */
  public static AddContactsViewModel newInstance(DataManager dataManager,
			CompositeDisposable compositeDisposable, SchedulerProvider schedulerProvider,
			BaseView baseView) {
    return new AddContactsViewModel(dataManager, compositeDisposable, schedulerProvider, baseView);
  }
}
