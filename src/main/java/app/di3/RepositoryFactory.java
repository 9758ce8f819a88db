package app.di3;

import coupon.CouponPresenter;
import coupon.CouponRepositoryContract;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a CouponRepositoryContract from a coupon CouponPresenter via
 * AppComponent.provideCouponRepositoryPresenter.
 */
public final class RepositoryFactory implements Provider<CouponRepositoryContract> {
    public final AppComponent component;
    public final Provider<CouponPresenter> provider;

    public RepositoryFactory(AppComponent appComponent, Provider<CouponPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    /**
     * Static entry point taking the presenter directly; the result is routed through b_2.d.
     */
    public static CouponRepositoryContract provideRepository(AppComponent appComponent, CouponPresenter couponPresenter) {
        CouponRepositoryContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideCouponRepositoryPresenter(couponPresenter));
        return instance;
    }

    public static RepositoryFactory create(AppComponent appComponent, Provider<CouponPresenter> presenterProvider) {
        return new RepositoryFactory(appComponent, presenterProvider);
    }

    @Override
    public CouponRepositoryContract get() {
        // This CouponPresenter is the coupon one, distinct from the coupon2 and coupon3 presenters
        // used elsewhere.
        return provideRepository(this.component, (CouponPresenter) this.provider.get());
    }
}
