/*
 * Dagger members-injector helper that stores the given CreateCouponView presenter in a
 * CreateCoupon's presenter field.
 */
package coupon2;

import co.valmera.app.ui.tutor.couponManagement.createCoupon.CreateCoupon;

import dagger.MembersInjector;

public abstract class CreateCouponInjector implements MembersInjector {
    public static void injectPresenter(CreateCoupon coupon, CreateCouponView presenter) {
        coupon.presenter = presenter;
    }
}
