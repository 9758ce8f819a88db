package coupon2;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Creates CouponPresenter instances; field names do not describe their types, so follow the
 * generic types.
 */
public final class CreateCouponPresenterFactory implements Provider<CouponPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> subscriptionProvider;
    public final Provider<CompositeDisposable> schedulerProvider;

    public CreateCouponPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> subscriptionProvider, Provider<CompositeDisposable> schedulerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static CreateCouponPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> subscriptionProvider, Provider<CompositeDisposable> schedulerProvider) {
        return new CreateCouponPresenterFactory(dataManagerProvider, subscriptionProvider, schedulerProvider);
    }

    public static CouponPresenter newInstance(DataManager dataManagerProvider, SchedulerProvider subscriptionProvider, CompositeDisposable schedulerProvider) {
        return new CouponPresenter(dataManagerProvider, subscriptionProvider, schedulerProvider);
    }

    @Override
    public CouponPresenter get() {
        // Argument order must match the presenter constructor: data manager, scheduler provider,
        // CompositeDisposable.
        return newInstance(dataManagerProvider.get(), subscriptionProvider.get(), schedulerProvider.get());
    }
}
