package app.coupon3;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a CouponStudentPresenter from three providers.
 */
public final class CouponPresenterFactory implements Provider<CouponStudentPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> sessionProvider;
    public final Provider<CompositeDisposable> preferencesProvider;

    public CouponPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> sessionProvider, Provider<CompositeDisposable> preferencesProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.sessionProvider = sessionProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Each call queries every provider again and returns a new presenter.
     */
    @Override
    public CouponStudentPresenter get() {
        return newInstance(dataManagerProvider.get(), sessionProvider.get(), preferencesProvider.get());
    }

  public static CouponPresenterFactory create(Provider<DataManager> dataManagerProvider, 
    Provider<SchedulerProvider> sessionProvider, Provider<CompositeDisposable> preferencesProvider) {
    return new CouponPresenterFactory(
        dataManagerProvider, sessionProvider, preferencesProvider);
  }

  /**
   * The argument order must match the constructor: data manager, scheduler, then prefs.
   */
  public static CouponStudentPresenter newInstance(DataManager dataManager, 
      SchedulerProvider sessionStore, CompositeDisposable prefs) {
    return new CouponStudentPresenter(dataManager, sessionStore, prefs);
  }
}
