/*
 * Resolves the coupon3 CouponContract. Every get() pulls a coupon3 CouponPresenter from the stored
 * provider and hands it to ActivityModule.provideCouponManagerPresenter, whose non-null result is
 * returned.
 */
package app.di3;

import coupon3.CouponContract;
import coupon3.CouponPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a CouponContract from a coupon3 CouponPresenter via
 * ActivityModule.provideCouponManagerPresenter.
 */
public final class ManagerFactory implements Provider<CouponContract> {
    public final ActivityModule component;
    /**
     * Typed to the coupon3 package through the imports, so a provider of another CouponPresenter
     * type does not fit here.
     */
    public final Provider<CouponPresenter> provider;

    public ManagerFactory(ActivityModule appComponent, Provider<CouponPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    public static CouponContract provideManager(ActivityModule appComponent, CouponPresenter couponPresenter) {
        // Throws NullPointerException if the module returns null.
        CouponContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideCouponManagerPresenter(couponPresenter));
        return instance;
    }

    public static ManagerFactory create(ActivityModule appComponent, Provider<CouponPresenter> presenterProvider) {
        // Stores references only; no presenter is looked up at creation.
        return new ManagerFactory(appComponent, presenterProvider);
    }

    @Override
    public CouponContract get() {
        return provideManager(this.component, this.provider.get());
    }
}
