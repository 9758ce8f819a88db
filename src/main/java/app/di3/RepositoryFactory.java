/*
 * Resolves the CouponContract of the coupon package. Each get() obtains a coupon.CouponPresenter
 * from the stored provider and hands it to ActivityModule.provideCouponPresenter, whose result is
 * returned after a null check.
 */
package app.di3;

import coupon.CouponPresenter;
import coupon.CouponContract;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a CouponContract from a coupon CouponPresenter via
 * ActivityModule.provideCouponPresenter.
 */
public final class RepositoryFactory implements Provider<CouponContract> {
    public final ActivityModule component;
    /**
     * Queried once per get(); this class stores no presenter.
     */
    public final Provider<CouponPresenter> provider;

    public RepositoryFactory(ActivityModule appComponent, Provider<CouponPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static CouponContract provideRepository(ActivityModule appComponent, CouponPresenter couponPresenter) {
        CouponContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideCouponPresenter(couponPresenter));
        // A null result from the module raises NullPointerException.
        return instance;
    }

    public static RepositoryFactory create(ActivityModule appComponent, Provider<CouponPresenter> presenterProvider) {
        // Counterpart of the constructor; no lookup happens at creation.
        return new RepositoryFactory(appComponent, presenterProvider);
    }

    @Override
    public CouponContract get() {
        return provideRepository(this.component, this.provider.get());
    }
}
