/*
 * Resolves a CouponListPresenter from the injected provider and hands it to
 * ActivityModule.provideCouponListPresenter, returning the resulting CouponFormView. No state is
 * kept beyond the module and provider fixed at construction.
 */
package app.di3;

import coupons.CouponFormView;
import coupons.CouponListPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CouponFormFactory implements Provider<CouponFormView> {
    public final ActivityModule appComponent;
    public final Provider<CouponListPresenter> provider;

    public static CouponFormView provideCouponFormView(ActivityModule appComponent, CouponListPresenter couponListPresenter) {
        // A null from the module is rejected with NullPointerException, so get() only returns a
        // non-null view.
        return Preconditions.checkNotNullFromProvides(appComponent.provideCouponListPresenter(couponListPresenter));
    }

    public static CouponFormFactory create(ActivityModule appComponent, Provider<CouponListPresenter> provider) {
        return new CouponFormFactory(appComponent, provider);
    }

    public CouponFormFactory(ActivityModule appComponent, Provider<CouponListPresenter> provider) {
        this.appComponent = appComponent;
        this.provider = provider;
    }

    @Override
    public CouponFormView get() {
        return CouponFormFactory.provideCouponFormView(this.appComponent, this.provider.get());
    }
}
