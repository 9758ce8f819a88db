package app.di3;

import coupon3.CouponManagerContract;
import coupon3.CouponPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider that builds a CouponManagerContract from a coupon3 CouponPresenter via
 * AppComponent.provideCouponManagerPresenter.
 */
public final class ManagerFactory implements Provider<CouponManagerContract> {
    public final AppComponent component;
    public final Provider<CouponPresenter> provider;

    public ManagerFactory(AppComponent appComponent, Provider<CouponPresenter> presenterProvider) {
        this.component = appComponent;
        this.provider = presenterProvider;
    }

    /**
     * Static form taking the presenter directly; the result passes through b_2.d before return.
     */
    public static CouponManagerContract provideManager(AppComponent appComponent, CouponPresenter couponPresenter) {
        CouponManagerContract instance = Preconditions.checkNotNullFromProvides(appComponent.provideCouponManagerPresenter(couponPresenter));
        return instance;
    }

    public static ManagerFactory create(AppComponent appComponent, Provider<CouponPresenter> presenterProvider) {
        return new ManagerFactory(appComponent, presenterProvider);
    }

    @Override
    public CouponManagerContract get() {
        // Pulls a presenter each call; scoping depends only on the given provider.
        return provideManager(this.component, (CouponPresenter) this.provider.get());
    }
}
