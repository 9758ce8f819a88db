/*
 * Builds a CouponDetailsView by passing a CouponStudentPresenter, obtained from the stored
 * provider, to ActivityModule.provideCouponStudentPresenter. Callers can go through create and
 * get(), or call provideCouponDetailsView directly with a presenter they already hold.
 */
package app.di3;

import app.coupon3.CouponDetailsView;
import app.coupon3.CouponStudentPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CouponDetailsFactory implements Provider<CouponDetailsView> {
    public final ActivityModule appComponent;
    public final Provider<CouponStudentPresenter> provider;

    public static CouponDetailsFactory create(ActivityModule appComponent, Provider<CouponStudentPresenter> provider) {
        return new CouponDetailsFactory(appComponent, provider);
    }

    public static CouponDetailsView provideCouponDetailsView(ActivityModule appComponent, CouponStudentPresenter couponStudentPresenter) {
        // If the module returns null, NullPointerException is thrown here. The presenter argument
        // itself is not checked.
        return Preconditions.checkNotNullFromProvides(appComponent.provideCouponStudentPresenter(couponStudentPresenter));
    }

    public CouponDetailsFactory(ActivityModule appComponent, Provider<CouponStudentPresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    @Override
    public CouponDetailsView get() {
        return CouponDetailsFactory.provideCouponDetailsView(this.appComponent, this.provider.get());
    }
}
