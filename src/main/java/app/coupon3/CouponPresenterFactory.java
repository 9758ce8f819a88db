/*
 * Produces CouponStudentPresenter instances on demand. Construction and create store the data
 * manager, scheduler and CompositeDisposable providers without calling them. Every get() call asks
 * each provider for a value once and passes the three to newInstance, so each call returns a
 * separate presenter built from whatever the providers return at that moment.
 */
package app.coupon3;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public final class CouponPresenterFactory implements Provider<CouponStudentPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public CouponPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public CouponStudentPresenter get() {
        // Values are not cached, so two get() calls query all three providers twice; a failure in
        // any provider stops here before the presenter exists.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

  public static CouponPresenterFactory create(Provider<DataManager> dataManagerProvider, 
    Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
    return new CouponPresenterFactory(
        dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }

  /**
   * The argument order must match the constructor: data manager, scheduler, then CompositeDisposable.
   */
  public static CouponStudentPresenter newInstance(DataManager dataManager, 
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    return new CouponStudentPresenter(dataManager, schedulerProvider, compositeDisposable);
  }
}
