/*
 * Builds a LoginV2Presenter from six javax.inject providers. Each get() reads every provider again
 * and builds a new presenter from whatever the providers return at that moment. create() and the
 * constructor only store the providers. newInstance() follows the presenter's constructor order
 * and can be called with ready values, without using the providers.
 */
package factories;

import android.app.Application;

import co.valmera.app.data.DataManager;
import co.valmera.app.ui.base.BaseFragmentHelper;
import co.valmera.app.ui.base.BaseView;
import co.valmera.app.ui.common.loginV2.LoginV2Presenter;

import javax.inject.Provider;

import disposables.CompositeDisposable;
import schedulers.SchedulerProvider;

public final class LoginScreenPresenterFactory implements Provider {
  public final Provider schedulerProvider;

  public final Provider resourceProvider;

  public final Provider callbacksProvider;

  public final Provider applicationProvider;

  public final Provider dataManagerProvider;

  public final Provider helperProvider;

  /**
   * The providers are stored as given with no null check, so a null provider fails only when get()
   * calls it.
   */
  public LoginScreenPresenterFactory(
      Provider schedulerProvider,
      Provider resourceProvider,
      Provider callbacksProvider,
      Provider applicationProvider,
      Provider dataManagerProvider,
      Provider helperProvider) {
    this.schedulerProvider = schedulerProvider;
    this.resourceProvider = resourceProvider;
    this.callbacksProvider = callbacksProvider;
    this.applicationProvider = applicationProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public LoginV2Presenter get() {
    // The casts follow LoginV2Presenter's constructor order, not the field names.
    // schedulerProvider must supply the CompositeDisposable, resourceProvider the
    // SchedulerProvider, callbacksProvider the BaseView and helperProvider the BaseFragmentHelper.
    // A provider that returns any other type makes its cast throw ClassCastException.
    return newInstance(
        (CompositeDisposable) schedulerProvider.get(),
        (SchedulerProvider) resourceProvider.get(),
        (BaseView) callbacksProvider.get(),
        (Application) applicationProvider.get(),
        (DataManager) dataManagerProvider.get(),
        (BaseFragmentHelper) helperProvider.get());
  }

  public static LoginScreenPresenterFactory create(
      Provider schedulerProvider,
      Provider resourceProvider,
      Provider callbacksProvider,
      Provider applicationProvider,
      Provider dataManagerProvider,
      Provider helperProvider) {
    return new LoginScreenPresenterFactory(schedulerProvider, resourceProvider, callbacksProvider, applicationProvider, dataManagerProvider, helperProvider);
  }

  /**
   * The arguments pass straight through in the same order: the disposable comes first, then the
   * scheduler, view, application and data manager, and the fragment helper last.
   */
  public static LoginV2Presenter newInstance(
      CompositeDisposable compositeDisposable,
      SchedulerProvider schedulerProvider,
      BaseView baseView,
      Application applicationn,
      DataManager dataManager,
      BaseFragmentHelper baseFragmentHelper) {
    return new LoginV2Presenter(compositeDisposable, schedulerProvider, baseView, applicationn, dataManager, baseFragmentHelper);
  }
}
