/*
 * Creates CouponListPresenter objects for the injection graph. Each get() pulls a fresh value from
 * every stored provider and passes them to the static createPresenter, which constructs a new
 * CouponListPresenter, so presenters are never cached here. create builds the provider from the
 * same three providers, matching the constructor.
 */
package coupons;

import co.valmera.app.data.DataManager;

import javax.inject.Provider;

import schedulers.SchedulerProvider;

public final class CouponListingPresenterProvider implements Provider<CouponListPresenter> {


    public final Provider<DataManager> dataManagerProvider;

    public final Provider<SchedulerProvider> schedulerProvider;

    public final Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

    /**
     * Holds the providers without resolving them; a null provider passes here and fails only when
     * get() dereferences it.
     */
    public CouponListingPresenterProvider(Provider<DataManager> dataManagerProvider,
                                        Provider<SchedulerProvider> schedulerProvider,
                                        Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider
    ) {
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }


    @Override
    public CouponListPresenter get() {
        // The argument order must stay data manager, scheduler provider, then the io.reactivex.disposables.CompositeDisposable value.
        return createPresenter(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }


    /**
     * Same as calling the constructor; returns a new provider on each call.
     */
    public static CouponListingPresenterProvider create(Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider) {
        return new CouponListingPresenterProvider(
                dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }


    /**
     * Also usable on its own to build a presenter from already resolved values without a provider.
     */
    public static CouponListPresenter createPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, io.reactivex.disposables.CompositeDisposable compositeDisposable) {


        return new CouponListPresenter(dataManager, schedulerProvider, compositeDisposable);
    }
}
