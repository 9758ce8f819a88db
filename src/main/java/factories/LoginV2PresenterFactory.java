/*
 * Builds a LoginV2PrimaryPresenter from five providers. Each get() reads every provider again, so
 * each call makes a new presenter. create() and the constructor only store the providers, and
 * newInstance() takes values that are already built, in the presenter's constructor order.
 */
package factories;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseView;
import co.valmera.app.ui.common.loginV2.LoginV2PrimaryPresenter;
import co.valmera.app.utils.NumberUtils;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class LoginV2PresenterFactory implements Provider {
  public final Provider dataManagerProvider;

  public final Provider schedulerProvider;

  public final Provider resourceProvider;

  public final Provider utilsProvider;

  public final Provider callbacksProvider;

  /**
   * The providers are kept exactly as passed, with no null check; a null provider fails only when
   * get() calls it.
   */
  public LoginV2PresenterFactory(
      Provider dataManagerProvider,
      Provider schedulerProvider,
      Provider resourceProvider,
      Provider utilsProvider,
      Provider callbacksProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.resourceProvider = resourceProvider;
    this.utilsProvider = utilsProvider;
    this.callbacksProvider = callbacksProvider;
  }

  @Override
  public LoginV2PrimaryPresenter get() {
    // The casts follow the constructor order rather than the field names. schedulerProvider must
    // yield the CompositeDisposable, resourceProvider the SchedulerProvider, utilsProvider the
    // NumberUtils and callbacksProvider the BaseView, otherwise a cast throws ClassCastException.
    return newInstance(
        (DataManager) dataManagerProvider.get(),
        (CompositeDisposable) schedulerProvider.get(),
        (SchedulerProvider) resourceProvider.get(),
        (NumberUtils) utilsProvider.get(),
        (BaseView) callbacksProvider.get());
  }

  public static LoginV2PresenterFactory create(
      Provider dataManagerProvider,
      Provider schedulerProvider,
      Provider resourceProvider,
      Provider utilsProvider,
      Provider callbacksProvider) {
    return new LoginV2PresenterFactory(dataManagerProvider, schedulerProvider, resourceProvider, utilsProvider, callbacksProvider);
  }

  public static LoginV2PrimaryPresenter newInstance(
      DataManager dataManager,
      CompositeDisposable compositeDisposable,
      SchedulerProvider schedulerProvider,
      NumberUtils numberUtils,
      BaseView baseView) {
    return new LoginV2PrimaryPresenter(dataManager, compositeDisposable, schedulerProvider, numberUtils, baseView);
  }
}
