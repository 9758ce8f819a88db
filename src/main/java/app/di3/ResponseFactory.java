package app.di3;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a coupon.CouponContract from a coupon2 coupon.CouponPresenter through
 * ActivityModule.provideCouponPresenter.
 */
public final class ResponseFactory implements Provider<coupon.CouponContract> {
    public final ActivityModule component;
    public final Provider<coupon.CouponPresenter> provider;

    public ResponseFactory(ActivityModule appComponent, Provider<coupon.CouponPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    /**
     * Static form taking the presenter directly; the component's result passes through b_2.d.
     */
    public static coupon.CouponContract provideResponse(ActivityModule appComponent, coupon.CouponPresenter couponPresenter) {
        coupon.CouponContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideCouponPresenter(couponPresenter));
        return instance;
    }

    public static ResponseFactory create(ActivityModule appComponent, Provider<coupon.CouponPresenter> presenterProvider) {
        return new ResponseFactory(appComponent, presenterProvider);
    }

    @Override
    public coupon.CouponContract get() {
        // The coupon2 coupon.CouponPresenter here differs from the coupon3 and coupon ones used by
        // ManagerFactory and RepositoryFactory.
        return provideResponse(this.component, this.provider.get());
    }
}
