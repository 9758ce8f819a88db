package coupon2;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;
import zt.a_2;

/**
 * Creates CreateCouponPresenter instances; field names do not describe their types, so follow the
 * generic types.
 */
public final class CreateCouponPresenterFactory implements Provider<CreateCouponPresenter> {
    public final Provider<DataManager> dataManagerProvider;
    public final Provider<SchedulerProvider> subscriptionProvider;
    public final Provider<a_2> schedulerProvider;

    public CreateCouponPresenterFactory(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> subscriptionProvider, Provider<a_2> schedulerProvider) {
        this.dataManagerProvider = dataManagerProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static CreateCouponPresenterFactory create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> subscriptionProvider, Provider<a_2> schedulerProvider) {
        return new CreateCouponPresenterFactory(dataManagerProvider, subscriptionProvider, schedulerProvider);
    }

    public static CreateCouponPresenter newInstance(DataManager dataManagerProvider, SchedulerProvider subscriptionProvider, a_2 schedulerProvider) {
        return new CreateCouponPresenter(dataManagerProvider, subscriptionProvider, schedulerProvider);
    }

    @Override
    public CreateCouponPresenter get() {
        // Argument order must match the presenter constructor: data manager, scheduler provider,
        // a_2.
        return newInstance(dataManagerProvider.get(), subscriptionProvider.get(), schedulerProvider.get());
    }
}
