package app.di3;

import app.coupon2.CouponContract;
import coupon2.CouponPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a CouponContract from a coupon2 CouponPresenter through
 * AppComponent.provideCouponPresenter.
 */
public final class ResponseFactory implements Provider<CouponContract> {
    public final AppComponent component;
    public final Provider<CouponPresenter> provider;

    public ResponseFactory(AppComponent appComponent, Provider<CouponPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    /**
     * Static form taking the presenter directly; the component's result passes through b_2.d.
     */
    public static CouponContract provideResponse(AppComponent appComponent, CouponPresenter couponPresenter) {
        CouponContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideCouponPresenter(couponPresenter));
        return instance;
    }

    public static ResponseFactory create(AppComponent appComponent, Provider<CouponPresenter> presenterProvider) {
        return new ResponseFactory(appComponent, presenterProvider);
    }

    @Override
    public CouponContract get() {
        // The coupon2 CouponPresenter here differs from the coupon3 and coupon ones used by
        // ManagerFactory and RepositoryFactory.
        return provideResponse(this.component, (CouponPresenter) this.provider.get());
    }
}
