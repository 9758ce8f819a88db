/*
 * Dagger Provider for CouponPresenter, where three stored providers supply the DataManager,
 * SchedulerProvider and CompositeDisposable. A caller gets a factory from create. Each get call
 * then pulls one value from every provider and builds a new presenter through newInstance.
 * newInstance on its own suits code that already has the three values.
 */
package coupon2;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Creates CouponPresenter instances.
 */
public final class CreateCouponPresenterFactory implements Provider<CouponPresenter> {
    /**
     * Set once in the constructor; get reads all three on every call, in constructor order.
     */
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> schedulerProvider;
    public final Provider<CompositeDisposable> compositeDisposableProvider;

    public CreateCouponPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    public static CreateCouponPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new CreateCouponPresenterFactory(dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }

    /**
     * The single place where the constructor is called, shared by get and by direct callers.
     */
    public static CouponPresenter newInstance(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        return new CouponPresenter(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public CouponPresenter get() {
        // Argument order must match the presenter constructor: data manager, scheduler provider,
        // CompositeDisposable.
        return newInstance(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }
}
