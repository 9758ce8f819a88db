/*
 * Sets a CouponListing's presenter field to the given CouponFormView, replacing whatever value it
 * held before.
 */
package coupons;

import co.valmera.app.ui.tutor.couponManagement.couponListing.CouponListing;

import dagger.MembersInjector;

public abstract class CouponListingActivityInjector implements MembersInjector<CouponListing> {


    public static void mInjectView(CouponListing instance, CouponFormView view) {
        instance.presenter = view;
    }
}
