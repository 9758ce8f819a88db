/*
 * Supplies a CouponContract that ActivityModule.provideCouponPresenter makes from a
 * CouponPresenter, which get() pulls from the stored provider on each call.
 */
package app.di3;

import coupon.CouponContract;
import coupon.CouponPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CouponFactory implements Provider<CouponContract> {
    public final ActivityModule appComponent;
    public final Provider<CouponPresenter> provider;

    public static CouponContract provideCouponContract(ActivityModule appComponent, CouponPresenter couponPresenter) {
        // The cast to CouponContract is applied after the null check. A module result of another
        // type would fail here with ClassCastException, and a null one with NullPointerException.
        return (CouponContract) Preconditions.checkNotNullFromProvides(appComponent.provideCouponPresenter(couponPresenter));
    }

    public static CouponFactory create(ActivityModule appComponent, Provider<CouponPresenter> provider) {
        return new CouponFactory(appComponent, provider);
    }

    public CouponFactory(ActivityModule appComponent, Provider<CouponPresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    @Override
    public CouponContract get() {
        return CouponFactory.provideCouponContract(this.appComponent, this.provider.get());
    }
}
