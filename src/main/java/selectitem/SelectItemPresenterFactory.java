/*
 * Builds a SelectItemPresenter from three providers. Each get() reads them again and makes a new
 * presenter. create() only stores the providers, and newInstance() takes values that are already
 * built.
 */
package selectitem;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class SelectItemPresenterFactory implements Provider {
  public final Provider dataManagerProvider;

  public final Provider resourceProvider;

  public final Provider schedulerProvider;

  /**
   * The providers are stored without checks; a null provider fails only when get() calls it.
   */
  public SelectItemPresenterFactory(Provider dataManagerProvider, Provider resourceProvider,
      Provider schedulerProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.resourceProvider = resourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SelectItemPresenter get() {
    // resourceProvider must give the SchedulerProvider and schedulerProvider the
    // CompositeDisposable, matching the constructor order rather than the field names. A wrong
    // type makes the cast throw ClassCastException.
    return newInstance((DataManager) dataManagerProvider.get(), (SchedulerProvider) resourceProvider.get(), (CompositeDisposable) schedulerProvider.get());
  }

  public static SelectItemPresenterFactory create(Provider dataManagerProvider,
      Provider resourceProvider, Provider schedulerProvider) {
    return new SelectItemPresenterFactory(dataManagerProvider, resourceProvider, schedulerProvider);
  }

  public static SelectItemPresenter newInstance(DataManager dataManager,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new SelectItemPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
