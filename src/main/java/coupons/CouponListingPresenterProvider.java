package coupons;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

/**
 * Builds a new CouponListPresenter on each get(); the provider keeps no presenter instance.
 */
public final class CouponListingPresenterProvider implements Provider<CouponListPresenter> {


    public final Provider<DataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> helperProvider;

    /**
     * Supplies the presenter's compositeDisposable argument.
     */
    public final Provider<zt.a_2> schedulersProvider;

    public CouponListingPresenterProvider(Provider<DataManager> dataManagerProvider,
                                        Provider<SchedulerProvider> helperProvider,
                                        Provider<zt.a_2> schedulersProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.helperProvider = helperProvider;
        this.schedulersProvider = schedulersProvider;
    }


    @Override
    public CouponListPresenter get() {
        // The argument order must stay data manager, scheduler provider, then the zt.a_2 value.
        return createPresenter(dataManagerProvider.get(), helperProvider.get(), schedulersProvider.get());
    }


    public static CouponListingPresenterProvider create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> helperProvider, Provider<zt.a_2> schedulersProvider) {
        return new CouponListingPresenterProvider(
                dataManagerProvider, helperProvider, schedulersProvider);
    }


    /**
     * Direct factory for CouponListPresenter from concrete dependencies.
     */
    public static CouponListPresenter createPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, zt.a_2 compositeDisposable) {


        return new CouponListPresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
